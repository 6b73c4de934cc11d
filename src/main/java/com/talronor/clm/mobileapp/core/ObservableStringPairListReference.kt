/*
 * Kodein type token for an Observable emitting lists of String pairs, nested generics intact.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Observable

internal class ObservableStringPairListReference : TypeReference<Observable<List<Pair<String, String>>>>() {
}
