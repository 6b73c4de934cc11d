/*
 * Keeps the String argument of PublishSubject at runtime, so Kodein can tell this subject type
 * apart from other PublishSubjects.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.subjects.PublishSubject

internal class CoreDependencyKtCoreDependency1InvokeInlinedSingleton55 : TypeReference<PublishSubject<String>>() {

}
