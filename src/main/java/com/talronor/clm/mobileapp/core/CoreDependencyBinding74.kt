/*
 * Builds a UserUseCase from three dependencies looked up in Kodein.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.domain.user.UserUseCase
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

import io.reactivex.Completable

/**
 * The lambda has NoArgBindingKodein as its receiver, so each instance() call resolves from that
 * container. The tag string must match the tag on the Completable binding, or lookup fails.
 */
internal val CoreDependencyBinding74: NoArgBindingKodein.() -> UserUseCase = {
    UserUseCase(
            instance<UserContract.UserRepository>(),
            instance<Architecture.TokenRepository>(),
            instance<Completable>("DELETE_FIREBASE_TOKEN_TAG")
    )
}
