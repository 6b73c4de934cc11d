/*
 * Turns the member's main balance stream into a stream of Price values, pairing each balance with
 * a localized points label.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Observable

object EkoDependency66 : (NoArgBindingKodein) -> Observable<Price> {

    override fun invoke(kodein: NoArgBindingKodein): Observable<Price> {
        val memberUseCase = (kodein as KodeinAwareBase).kodein
            .Instance(object : TypeReference<MemberContract.MemberUseCase>() {}, null)
        // ActivityWrapper is looked up inside map, so each emitted balance uses whatever activity
        // is current at that moment; with no activity the label falls back to an empty string.
        return memberUseCase.getMainBalance().map { mainBalance ->
            Price(mainBalance.balance, (kodein as KodeinAwareBase).kodein
                .Instance(object : TypeReference<ActivityWrapper>() {}, null).activity
                ?.getString(R.string.labels_common_smile_points) ?: "")
        }
    }
}
