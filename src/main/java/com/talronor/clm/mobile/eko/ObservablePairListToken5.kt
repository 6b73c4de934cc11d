/*
 * Kodein type token for an Observable emitting lists of String pairs.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class ObservablePairListToken5: TypeReference<Observable<List<Pair<String, String>>>>() {}
