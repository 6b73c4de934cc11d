/*
 * Builds a UserUseCase in the same way as the no-argument binding, but as a factory that takes a
 * Context.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.domain.user.UserUseCase
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

import io.reactivex.Completable

/**
 * Each lookup goes through with(context), so bindings that are themselves Context factories
 * receive this Context as their argument. The arguments keep the constructor's order: the user
 * repository, then the token repository, then the Completable tagged DELETE_FIREBASE_TOKEN_TAG.
 */
internal val CoreDependencyBinding75: (BindingKodein, Context) -> UserUseCase = { bindingKodein, context ->
    UserUseCase(
            bindingKodein.with(context).instance<UserContract.UserRepository>(),
            bindingKodein.with(context).instance<Architecture.TokenRepository>(),
            bindingKodein.with(context).instance<Completable>("DELETE_FIREBASE_TOKEN_TAG")
    )
}
