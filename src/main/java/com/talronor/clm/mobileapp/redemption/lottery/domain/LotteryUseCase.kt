/*
 * Passes reads and the update straight to LotteryRepository; only getLottery adds logic, narrowing
 * each emitted list to one lottery by code.
 */
package com.talronor.clm.mobileapp.redemption.lottery.domain

import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import io.reactivex.Completable
import io.reactivex.Observable

/** The stored lotteries, one of them by code, and their update from the server. */
class LotteryUseCase(private val repository: LotteryContract.LotteryRepository) : LotteryContract.LotteryUseCase {

    override fun getLotteries(): Observable<List<Lottery>> = repository.getLotteries()

    /**
     * For each list, at most the first match is emitted. With code B, lists [A,B] then [B] emit B
     * twice; a list without B emits nothing and the stream does not fail.
     */
    override fun getLottery(code: String): Observable<Lottery> =
        repository.getLotteries().concatMapIterable { list -> list.filter { it.code == code }.take(1) }

    override fun updateLotteries(): Completable = repository.fetchLotteries()
}
