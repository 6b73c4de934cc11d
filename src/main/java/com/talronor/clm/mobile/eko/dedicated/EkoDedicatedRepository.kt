/*
 * Implements the dedicated repository contract with three collaborators. Hero images are read from
 * the local store, whose methods this class gains by delegation; every other call goes to the REST
 * repository. Calls that need a session first take a token from tokenRepository and only then
 * start the remote request, so an error from getToken ends the stream without calling
 * remoteRepository.
 */
package com.talronor.clm.mobile.eko.dedicated

import com.talronor.clm.mobile.eko.dedicated.data.model.EkoDedicatedDataContract
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryCoupon
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.Response
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * eko's dedicated calls: the REST ones through [remoteRepository] (member calls with the session's
 * token), the stored hero images through [localRepository].
 */
class EkoDedicatedRepository(
    private val localRepository: Architecture.LocalRepository,
    private val remoteRepository: EkoDedicatedRestRepository,
    private val tokenRepository: Architecture.TokenRepository
) : EkoDedicatedContract.EkoDedicatedRepository, Architecture.LocalRepository by localRepository {

    /**
     * getObservableList comes from the localRepository delegate, and the predicate is passed
     * through unchanged, null included.
     */
    override fun getHeroImages(filterPredicate: Predicate?): Observable<List<EkoDedicatedDataContract.EkoHeroImage>> =
        getObservableList(EkoDedicatedDataContract.EkoHeroImage::class.java, filterPredicate)

    /**
     * Returns the server's list; nothing in this method writes it into the local store that
     * getHeroImages reads.
     */
    override fun fetchHeroImages(): Single<List<EkoDedicatedDataContract.EkoHeroImage>> =
        tokenRepository.getToken().flatMap { remoteRepository.getHeroImages(it.token) }

    override fun getCities(firstLetters: String): Single<List<Dictionary>> = remoteRepository.getCities(firstLetters).map { it }

    override fun closeAccount(): Completable = tokenRepository.getToken().flatMapCompletable { remoteRepository.closeAccount(it.token) }

    /**
     * No token is used here: the three values are wrapped as given into one request object,
     * including a null prefix or card number.
     */
    override fun enrollValidation(phoneNumber: String, mobilePrefix: String?, externalCardNumber: String?): Completable =
        remoteRepository.enrollValidation(EkoDedicatedContract.EnrollValidationRequestData(phoneNumber, mobilePrefix, externalCardNumber))

    /**
     * The second argument is the literal "A" only when the request carries a g_recaptcha_response;
     * a reset with no captcha response sends null.
     */
    override fun resetPassword(resetPasswordData: EkoDedicatedContract.ResetPasswordRequestData): Completable =
        remoteRepository.resetPassword(resetPasswordData, if (resetPasswordData.g_recaptcha_response != null) "A" else null)

    override fun lotteryRegisterGamification(lotteryCode: String, lotteryCoupon: EkoLotteryCoupon): Single<Response.LotteryInstantWin> =
        tokenRepository.getToken().flatMap { remoteRepository.lotteryRegisterGamification(it.token, lotteryCode, lotteryCoupon) }
}
