/*
 * Kodein type token for ClmDateFormatter, which is looked up under the message-board formatter
 * tag.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMessageBoardDateFormatterTypeRef : TypeReference<ClmDateFormatter>()
