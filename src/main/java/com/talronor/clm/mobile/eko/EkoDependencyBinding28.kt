/*
 * Kodein TypeReference subclass that names ClmDateFormatter as a runtime type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding28 : TypeReference<ClmDateFormatter>()
