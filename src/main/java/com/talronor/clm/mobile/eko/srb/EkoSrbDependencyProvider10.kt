/*
 * Captures EkoSrbTransactionFilter in a Kodein TypeReference subclass, so the type is readable at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.transaction.EkoSrbTransactionFilter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider10 : TypeReference<EkoSrbTransactionFilter>()
