/*
 * Another Kodein type token for ClmDateFormatter, a separate class capturing the same type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding29 : TypeReference<ClmDateFormatter>()
