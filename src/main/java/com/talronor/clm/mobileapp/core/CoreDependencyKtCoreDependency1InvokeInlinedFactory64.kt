/*
 * Type token for RxJava's Completable, usable by Kodein as a type key.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Completable

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory64 : TypeReference<Completable>() {

}
