/*
 * Captures RxJava Completable as a Kodein type token, the same type as CompletableTypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CompletableTypeReferenceSecond : TypeReference<Completable>()
