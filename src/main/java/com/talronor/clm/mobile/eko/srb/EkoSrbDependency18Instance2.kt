/*
 * Same Completable TypeReference as EkoSrbDependency18Instance1, but a separate class for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Completable

internal class EkoSrbDependency18Instance2 : TypeReference<Completable>()
