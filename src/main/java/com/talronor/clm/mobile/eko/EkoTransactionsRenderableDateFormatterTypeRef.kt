/*
 * Type token for the date formatter handed to the transactions renderable.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsRenderableDateFormatterTypeRef : TypeReference<ClmDateFormatter>()
