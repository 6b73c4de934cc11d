/*
 * Builds an EkoMemberRepository for a no-argument Kodein binding by resolving all four constructor
 * arguments from the container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.data.EkoMemberRepository
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

@Suppress("ClassName")
object EkoDependency75 : (NoArgBindingKodein) -> EkoMemberRepository {
    /**
     * Each instance() call infers the type to look up from the constructor parameter in its
     * position.
     */
    override fun invoke(binding: NoArgBindingKodein) = EkoMemberRepository(binding.instance(), binding.instance(), binding.instance(), binding.instance())
}
