/*
 * Kodein type token for ClmDateFormatter, read from this class's generic superclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding31 : TypeReference<ClmDateFormatter>()
