/*
 * Kodein type token for the RxJava Completable type, held in the generic supertype.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Completable

internal class CompletableReference : TypeReference<Completable>() {
}
