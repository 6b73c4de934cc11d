/*
 * Kodein type token for an RxJava Completable, used as a binding key.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CompletableToken6: TypeReference<Completable>() {}
