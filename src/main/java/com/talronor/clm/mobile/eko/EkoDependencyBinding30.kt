/*
 * Captures ClmDateFormatter as a Kodein TypeReference via the subclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding30 : TypeReference<ClmDateFormatter>()
