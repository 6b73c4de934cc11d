/*
 * Kodein type token for PublishSubject<Single<Any>>, keeping both nested type arguments beyond
 * erasure.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

internal class PublishSingleSubjectReference : TypeReference<PublishSubject<Single<Any>>>() {
}
