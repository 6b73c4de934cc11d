/*
 * Defines the contract for this feature as a use-case interface and a repository interface, plus
 * the request data classes they share. Both interfaces expose operations as RxJava Observable,
 * Single or Completable streams. They differ in two places: the use case's
 * updateHeroImages(forceUpdate) faces the repository's fetchHeroImages, and resetPassword takes
 * loose values on the use case but a ResetPasswordRequestData on the repository.
 */
package com.talronor.clm.mobile.eko.dedicated

import com.talronor.clm.mobile.eko.dedicated.data.model.EkoDedicatedDataContract
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryCoupon
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class EkoDedicatedContract {


    interface EkoDedicatedUseCase {

        fun getHeroImages(filterPredicate: Predicate? = null): Observable<List<EkoDedicatedDataContract.EkoHeroImage>>

        /**
         * forceUpdate defaults to false, and the method returns a Completable with no data, while
         * the repository side offers only fetchHeroImages as a one-shot Single of the list.
         */
        fun updateHeroImages(forceUpdate: Boolean = false) : Completable

        fun getCities(firstLetters : String) : Single<List<Dictionary>>

        fun closeAccount() : Completable

        fun enrollValidation(phoneNumber: String, mobilePrefix: String?, externalCardNumber: String?): Completable

        fun resetPassword(mobileNumber: String? = null, password: String? = null, captcha: String? = null): Completable

        /**
         * The repository counterpart is lotteryRegisterGamification, with the same parameters and
         * the same result type under a different name.
         */
        fun registerGamificationLottery(
            lotteryCode: String,
            lotteryCoupon : EkoLotteryCoupon
        ): Single<com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.Response.LotteryInstantWin>
    }

    interface EkoDedicatedRepository : Architecture.LocalRepository {

        fun getHeroImages(filterPredicate: Predicate? = null): Observable<List<EkoDedicatedDataContract.EkoHeroImage>>

        fun fetchHeroImages() : Single<List<EkoDedicatedDataContract.EkoHeroImage>>

        fun getCities(firstLetters : String) : Single<List<Dictionary>>

        fun closeAccount() : Completable

        fun enrollValidation(phoneNumber: String, mobilePrefix: String?, externalCardNumber: String?): Completable

        fun resetPassword(resetPasswordData: ResetPasswordRequestData): Completable

        fun lotteryRegisterGamification(
            lotteryCode: String,
            lotteryCoupon : EkoLotteryCoupon
        ): Single<com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.Response.LotteryInstantWin>
    }


    /**
     * reason defaults to "-", so a CloseAccountData built with no arguments still carries a
     * non-empty reason.
     */
    data class CloseAccountData(val reason: String = "-")

    /**
     * mobile is required while mobilePrefix and externalCardNumber may be null, matching the
     * parameters of enrollValidation on both interfaces.
     */
    data class EnrollValidationRequestData(
        val mobile: String,
        val mobilePrefix: String?,
        val externalCardNumber: String?
    )

    /**
     * Every field defaults to null, so any subset of the three values can be supplied.
     */
    data class ResetPasswordRequestData(
        val mobile: String? = null,
        val newPassword: String? = null,
        val g_recaptcha_response: String? = null
    ) {
        override fun toString(): String {
            return "ResetPasswordRequestData(mobile=${mobile}, newPassword=${newPassword}, g-recaptcha-response=$g_recaptcha_response)"
        }
    }
}
