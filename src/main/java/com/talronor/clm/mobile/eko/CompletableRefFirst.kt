/*
 * Kodein type token for Completable that keeps its type past erasure.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CompletableRefFirst: TypeReference<Completable>()
