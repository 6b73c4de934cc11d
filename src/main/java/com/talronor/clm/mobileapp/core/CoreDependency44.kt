/*
 * Asks the container's Retrofit instance to create an ImageRepositoryContract, and Retrofit
 * returns a proxy whose methods become HTTP calls described by the interface annotations.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.image.data.ImageRepositoryContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency44 : (NoArgBindingKodein) -> ImageRepositoryContract {
    override fun invoke(binding: NoArgBindingKodein): ImageRepositoryContract =
            binding.kodein.Instance(CoreDependency44Instance1(), null).create(ImageRepositoryContract::class.java)
}
