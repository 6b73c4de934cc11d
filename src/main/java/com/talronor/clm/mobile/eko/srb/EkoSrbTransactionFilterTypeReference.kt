/*
 * Kodein type token for the Eko SRB transaction filter, used for type-keyed binding and lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.transaction.EkoSrbTransactionFilter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbTransactionFilterTypeReference : TypeReference<EkoSrbTransactionFilter>()
