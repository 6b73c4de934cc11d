/*
 * Kodein type token for PublishSubject<String>, distinguishing it from other PublishSubject
 * tokens.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

import io.reactivex.subjects.PublishSubject

internal class PublishStringSubjectReference : TypeReference<PublishSubject<String>>() {
}
