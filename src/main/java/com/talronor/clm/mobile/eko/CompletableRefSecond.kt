/*
 * Second Kodein type token subclass over Completable, a class distinct from CompletableRefFirst.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CompletableRefSecond: TypeReference<Completable>()
