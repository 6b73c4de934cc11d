/*
 * Turns repository calls into RxJava streams for the UI layer, passing them through the shared
 * error handler and the scheduler transformers. Most chains end on the foreground scheduler. Hero
 * images take two paths: updateHeroImages fetches remotely and writes the result into the local
 * store inside an async transaction, and getHeroImages reads the stored images sorted by rank. The
 * order of the compose steps differs between methods, so keep each chain's order when editing it.
 */
package com.talronor.clm.mobile.eko.dedicated

import com.talronor.clm.mobile.eko.dedicated.data.model.EkoDedicatedDataContract
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryCoupon
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.redemption.lottery.data.model.realm.Response
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Every dependency is injected through the constructor. The class holds no other state, so each
 * call builds a new independent stream.
 */
class EkoDedicatedUseCase(
    private val repository: EkoDedicatedContract.EkoDedicatedRepository,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val dataSynchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val synchronizeInterval: DataSynchronizationContract.SynchronizationInterval,
    private val predicateFactory: PredicateFactory,
    private val errorHandler: Architecture.ErrorHandler) : EkoDedicatedContract.EkoDedicatedUseCase {

    override fun getCities(firstLetters: String): Single<List<Dictionary>> {
        return repository.getCities(firstLetters)
            .compose(errorHandler.handleSingleError())
            .compose(schedulerApplier.changeToForegroundSingle())
    }

    override fun closeAccount(): Completable {
        return repository.closeAccount()
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }

    /**
     * Unlike getCities, this chain also applies the start-on-background transformer, and it does
     * so after the foreground switch.
     */
    override fun registerGamificationLottery(lotteryCode: String, lotteryCoupon: EkoLotteryCoupon): Single<Response.LotteryInstantWin> {
        return repository.lotteryRegisterGamification(lotteryCode, lotteryCoupon)
            .compose(errorHandler.handleSingleError())
            .compose(schedulerApplier.changeToForegroundSingle())
            .compose(schedulerApplier.startOnBackgroundSingle())
    }

    override fun enrollValidation(
        phoneNumber: String,
        mobilePrefix: String?,
        externalCardNumber: String?
    ): Completable {
        // The three values are passed straight to the repository. Callers may pass null for the
        // prefix and the card number.
        return repository.enrollValidation(phoneNumber, mobilePrefix, externalCardNumber)
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .compose(schedulerApplier.startOnBackgroundCompletable())
    }

    override fun resetPassword(
        mobile: String?,
        newPassword: String?,
        reCaptcha: String?
    ): Completable {

        // The three nullable arguments are packed into one request object. Here the background
        // transformer comes first, before error handling, which is the reverse of
        // enrollValidation's order.
        return repository.resetPassword(EkoDedicatedContract.ResetPasswordRequestData(mobile, newPassword, reCaptcha))
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    }

    /**
     * The whole fetch-and-save Completable is handed to checkIfNeeded together with the entity
     * class and forceUpdate. Error handling and the foreground switch wrap that gated chain.
     */
    override fun updateHeroImages(forceUpdate: Boolean): Completable {
        // Replaces the locally stored hero images with the fetched ones in a single transaction
        return repository.fetchHeroImages().flatMapCompletable { heroImages ->
            Completable.create { emitter ->
                repository.executeTransactionAsync({ realm -> repository.deleteNotExistingInAndSaveInExecute(realm, heroImages, EkoDedicatedDataContract.EkoHeroImage::class.java) }, {
                    // Completion is signalled only from the transaction's success callback, so
                    // subscribers see completion after the write has finished. A transaction
                    // failure goes to onError instead.
                    emitter.onComplete()
                }, { emitter.onError(it) })
            }
        }
            .compose(dataSynchronizationManager.checkIfNeeded(EkoDedicatedDataContract.EkoHeroImage::class.java, forceUpdate))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
    }

    /**
     * No error handler or scheduler is applied here. A caller's predicate, even null, is combined
     * by predicateFactory with an ascending sort on "rank".
     */
    override fun getHeroImages(filterPredicate: Predicate?): Observable<List<EkoDedicatedDataContract.EkoHeroImage>> {
        return repository.getHeroImages(predicateFactory.sort(filterPredicate, "rank", Order.ASCENDING))
    }
}
