/*
 * Factory binding that builds a UserRepository for a given Context by first looking up a
 * LocalRepository made for that same Context.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context
import com.talronor.clm.mobileapp.core.data.repository.UserRepository
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object UserRepositoryFactory : (BindingKodein, Context) -> UserRepository {

    override fun invoke(bindingKodein: BindingKodein, context: Context): UserRepository {
        // With() forwards the Context, so the LocalRepository binding must take a Context
        // argument.
        val localRepository: Architecture.LocalRepository =
            bindingKodein.With(ContextTypeRef(), context).Instance(LocalRepositoryTypeRef())
        return UserRepository(localRepository)
    }
}
