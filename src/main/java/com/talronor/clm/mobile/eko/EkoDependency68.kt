/*
 * Supplies a stream of CLMPoints built from the member's main balance, so core code receives the
 * balance together with its localized points label.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.PureFabricationContract
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Observable

object EkoDependency68 : (NoArgBindingKodein) -> Observable<PureFabricationContract.CLMPoints> {

    override fun invoke(kodein: NoArgBindingKodein): Observable<PureFabricationContract.CLMPoints> {
        // MemberUseCase is resolved once per invoke, while ActivityWrapper is resolved per
        // emission inside map; a missing activity gives an empty label rather than an error.
        val memberUseCase = (kodein as KodeinAwareBase).kodein
            .Instance(object : TypeReference<MemberContract.MemberUseCase>() {}, null)
        return memberUseCase.getMainBalance().map { mainBalance ->
            PureFabricationContract.CLMPoints(mainBalance.balance, (kodein as KodeinAwareBase).kodein
                .Instance(object : TypeReference<ActivityWrapper>() {}, null).activity
                ?.getString(R.string.labels_common_smile_points) ?: "")
        }
    }
}
