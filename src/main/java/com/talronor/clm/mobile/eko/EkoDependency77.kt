/*
 * Builds the EkoMyAccountPresenter from a Pair holding its view and its hosting Fragment. The view
 * goes in directly as the first argument. The Fragment feeds the view-model factory. The view,
 * cast to Architecture.CustomView, feeds the UI event handler factory. Navigator, Router and
 * ClmAnalytics come from untagged bindings.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.talronor.clm.mobile.eko.member.presentation.myaccount.EkoMyAccountPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

@Suppress("ClassName")
object EkoDependency77 : (BindingKodein, Pair<EkoMemberContract.EkoMyAccountView, Fragment>) -> EkoMyAccountPresenter {
    override fun invoke(binding: BindingKodein, dependency: Pair<EkoMemberContract.EkoMyAccountView, Fragment>) =
            EkoMyAccountPresenter(
                    dependency.first,
                    binding.With(EkoDependency77WithType1(), dependency.second).Instance(EkoDependency77InstanceType1(), null),
                    binding.kodein.Instance(EkoDependency77InstanceType2(), null),
                    binding.kodein.Instance(EkoDependency77InstanceType3(), null),
                    binding.With(EkoDependency77WithType2(), dependency.first as Architecture.CustomView).Instance(EkoDependency77InstanceType4(), null),
                    binding.kodein.Instance(EkoDependency77InstanceType5(), null))
}
