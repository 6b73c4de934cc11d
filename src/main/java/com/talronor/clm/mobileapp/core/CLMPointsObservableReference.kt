/*
 * Kodein type token for an Observable emitting PureFabricationContract.CLMPoints values, generic
 * argument intact.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Observable

internal class CLMPointsObservableReference :
    TypeReference<Observable<PureFabricationContract.CLMPoints>>()
