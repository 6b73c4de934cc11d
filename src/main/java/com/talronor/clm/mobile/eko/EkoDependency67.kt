/*
 * Maps the member's main balance stream into AuctionCustomerBalance values, each carrying the
 * balance amount and a localized points label for the auction contract.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.auction.AuctionContract
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.TypeReference
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import io.reactivex.Observable

object EkoDependency67 : (NoArgBindingKodein) -> Observable<AuctionContract.AuctionCustomerBalance> {

    override fun invoke(kodein: NoArgBindingKodein): Observable<AuctionContract.AuctionCustomerBalance> {
        val memberUseCase = (kodein as KodeinAwareBase).kodein
            .Instance(object : TypeReference<MemberContract.MemberUseCase>() {}, null)
        // Nothing is fetched until subscription; each balance emission re-resolves ActivityWrapper
        // and reads its activity, yielding an empty label when that activity is null instead of
        // failing the stream.
        return memberUseCase.getMainBalance().map { mainBalance ->
            AuctionContract.AuctionCustomerBalance(mainBalance.balance, (kodein as KodeinAwareBase).kodein
                .Instance(object : TypeReference<ActivityWrapper>() {}, null).activity
                ?.getString(R.string.labels_common_smile_points) ?: "")
        }
    }
}
