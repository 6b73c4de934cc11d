/*
 * Builds an EkoMemberRepository for a Kodein factory that takes a Context. Two arguments come from
 * plain untagged bindings, and two come from factories that receive the same Context.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.member.data.EkoMemberRepository
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

@Suppress("ClassName")
object EkoDependency76 : (BindingKodein, Context) -> EkoMemberRepository {
    /**
     * Arguments one and three are looked up by type as EkoRestMemberRepository and
     * RestMemberRepository. Arguments two and four call Context factories that yield
     * LocalRepository and TokenRepository. The null tag selects the untagged binding.
     */
    override fun invoke(binding: BindingKodein, context: Context) = EkoMemberRepository(
            binding.kodein.Instance(EkoDependency76InstanceType1(), null),
            binding.With(EkoDependency76WithType1(), context).Instance(EkoDependency76InstanceType2(), null),
            binding.kodein.Instance(EkoDependency76InstanceType3(), null),
            binding.With(EkoDependency76WithType2(), context).Instance(EkoDependency76InstanceType4(), null))
}
