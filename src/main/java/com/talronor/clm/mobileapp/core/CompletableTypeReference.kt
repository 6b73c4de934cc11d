/*
 * Captures the RxJava Completable type as a Kodein type token via its superclass.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CompletableTypeReference : TypeReference<Completable>()
