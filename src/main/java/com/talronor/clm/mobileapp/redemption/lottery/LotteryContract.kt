/*
 * Groups the lottery feature's types: the routes handed to navigation, the repository and use case
 * over the stored lotteries, the details screen's input, state and view model, and the results a
 * registration can end in. Routes and inputs are Serializable, which values read back with
 * getSerializable from fragment arguments must be. LotteryModule builds LotteryWonViewModel from
 * such an argument, which takes LotterySuccessData.
 */
package com.talronor.clm.mobileapp.redemption.lottery

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable

/** Lotteries: their routes, the use case over the stored lotteries, the details screen's state and results. */
interface LotteryContract {

    /**
     * Each destination carries only what its screen needs: a lottery code, a details input, prize
     * data or reward details args.
     */
    sealed class LotteryRoute : Serializable {
        class LotteryDetailsRoute(val lottery: LotteryDetailsInput) : LotteryRoute()
        class LotteryPrizesRoute(val lotteryCode: String) : LotteryRoute()
        /**
         * Carries the prize so the won screen can show it straight from its arguments.
         */
        class LotteryWonRoute(val lotterySuccessData: LotterySuccessData) : LotteryRoute()
        class LotteryLostRoute(val lotteryCode: String) : LotteryRoute()
        class LotteryRegisterRoute(val lotteryCode: String) : LotteryRoute()
        class LotteryRewardRoute(val rewardDetailsArgs: RewardContract.RewardDetailsArgs) : LotteryRoute()
    }

    /** The stored lotteries, replaced by the server's on update. */
    interface LotteryRepository : Architecture.Repository {
        fun fetchLotteries(): Completable
        fun getLotteries(): Observable<List<Lottery>>
    }

    interface LotteryUseCase : Architecture.UseCase {
        fun getLotteries(): Observable<List<Lottery>>
        /**
         * Emits the lottery with that code from each stored list; a list without it emits nothing
         * (see LotteryUseCase).
         */
        fun getLottery(code: String): Observable<Lottery>
        fun updateLotteries(): Completable
    }

    /**
     * Where the details were opened from; LotteryDetailsInput defaults to STANDARD.
     */
    enum class LotteryDetailsInputType { STANDARD, SEARCH }

    data class LotteryDetailsInput(val lotteryId: String, val source: LotteryDetailsInputType = LotteryDetailsInputType.STANDARD) : Serializable

    data class LotterySuccessData(val lotteryId: String, val wonPrizeName: String?, val wonPrizeType: String?) : Serializable

    /**
     * Starts LOADING with no lottery; lotteryJustWin defaults to null, a state distinct from
     * false.
     */
    data class LotteryDetailsViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val lottery: Lottery? = null,
        val isGuest: Boolean = false,
        val lotteryJustWin: Boolean? = null,
        val wonPrizeName: String? = null,
        val wonPrizeType: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface LotteryDetailsViewModel : Architecture.ViewModel<LotteryDetailsViewState> {
        /**
         * The input the screen was opened with: the lottery code and its source.
         */
        val lotteryInput: LotteryDetailsInput
        fun getLanguageCode(): String?
    }

    /**
     * The three outcomes a registration can report: won (with prize name and type, either possibly
     * null), lost, or registered.
     */
    class LotteryWonResult(val wonPrizeName: String?, val wonPrizeType: String?) : SuccessResult()
    class LotteryLostResult : SuccessResult()
    class LotteryRegisterResult : SuccessResult()
}
