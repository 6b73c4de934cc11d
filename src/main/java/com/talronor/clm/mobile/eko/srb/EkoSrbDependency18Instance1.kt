/*
 * Captures the RxJava Completable type as a Kodein TypeReference for bindings.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Completable

internal class EkoSrbDependency18Instance1 : TypeReference<Completable>()
