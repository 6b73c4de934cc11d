/*
 * Kodein type token for ClmDateFormatter, captured through the generic supertype of this subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class ClmDateFormatterReference : TypeReference<ClmDateFormatter>()
