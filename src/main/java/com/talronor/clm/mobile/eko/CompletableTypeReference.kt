/*
 * Gives Kodein the Completable type as a runtime type token through its superclass type argument.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Completable

internal class CompletableTypeReference : TypeReference<Completable>()
