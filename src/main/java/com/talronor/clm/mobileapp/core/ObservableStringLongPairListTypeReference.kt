/*
 * Captures Observable<List<Pair<String, Long>>> for Kodein, so its nested type arguments survive
 * JVM erasure.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class ObservableStringLongPairListTypeReference : TypeReference<Observable<List<Pair<String, Long>>>>()
