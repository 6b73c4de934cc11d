/*
 * Captures RxJava Completable as a Kodein type token, like the other two Completable references.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CompletableTypeReferenceThird : TypeReference<Completable>()
