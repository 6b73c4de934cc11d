/*
 * Repository of the program's lotteries. The fetch passes the remote call and the stored class to
 * fetchAndReplace, and parses each returned item with Gson into that class. Reading returns a
 * stream of all stored objects of that class, cast to the shared Lottery type. The stored class
 * comes from the model handler, so both calls use the same class.
 */
package com.talronor.clm.mobile.eko.lottery.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.points.fetchAndReplace
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.data.RestLotteryRepository
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable

/** The lotteries (GET lotteries), kept in local storage as the program's Lottery class. */
class EkoLotteryRepository(
    private val localRepository: Architecture.LocalRepository,
    private val remoteRepository: RestLotteryRepository,
    private val tokenRepository: Architecture.TokenRepository,
    private val modelHandler: ModelHandler<Lottery>
) : LotteryContract.LotteryRepository {

    /**
     * Resolved on every access by instantiating a model and taking its runtime class (EkoLottery
     * with EkoLotteryModelHandler). The !! throws if instantiate returns null.
     */
    private val lotteryClass: Class<*> get() = modelHandler.instantiate()!!::class.java

    /**
     * Each raw item is parsed with a new Gson instance into lotteryClass, and the parsed list is
     * saved within the realm passed to the lambda.
     */
    override fun fetchLotteries(): Completable =
        localRepository.fetchAndReplace(tokenRepository, remoteRepository::getLotteries, lotteryClass) { realm, lotteries ->
            saveInExecute(realm, lotteries.map { Gson().fromJson(it, lotteryClass) })
        }

    /**
     * The unchecked cast holds only while the handler's class implements Lottery, as EkoLottery
     * does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getLotteries(): Observable<List<Lottery>> =
        localRepository.getObservableList(lotteryClass, null) as Observable<List<Lottery>>
}
