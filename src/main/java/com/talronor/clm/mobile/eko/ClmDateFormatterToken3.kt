/*
 * Kodein type token for ClmDateFormatter, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class ClmDateFormatterToken3: TypeReference<ClmDateFormatter>() {}
