package com.talronor.clm.mobile.eko.lottery.details

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLotteryCoupon
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.HideProgressResult
import com.talronor.clm.mobileapp.core.presentation.ProgressResult
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import io.reactivex.rxkotlin.addTo

/**
 * One stored lottery (the input names it) and joining it: the server's draw is kept in the state
 * (lotteryJustWin: true won, false lost, null registered for a later draw) and posted as a result;
 * a win fetches the member's coupons again, so My coupons lists the prize.
 */
class EkoLotteryDetailsViewModel(app: Application, override val lotteryInput: LotteryContract.LotteryDetailsInput) :
    BaseViewModel<LotteryContract.LotteryDetailsViewState>(app), LotteryContract.LotteryDetailsViewModel {

    private val kodein = app.injector()
    private val dedicatedUseCase: EkoDedicatedContract.EkoDedicatedUseCase = kodein.instance()

    init {
        setState(state.copy(isGuest = !kodein.instance<Architecture.TokenRepository>().isLoggedIn()))
        kodein.instance<LotteryContract.LotteryUseCase>().getLottery(lotteryInput.lotteryId).subscribeWith(ViewModelObserver(this) {
            setState(state.copy(lottery = it, loadingState = Architecture.CLMLoadingState.LOADED))
        }).addTo(disposables)
    }

    override fun getDefaultViewState() = LotteryContract.LotteryDetailsViewState()

    override fun getLanguageCode(): String? =
        kodein.instance<ParametersContract.ParametersUseCase>().getLocalPreference(Dictionary.LANGUAGE_CODE)

    /** Joins the lottery with the coupon code given, if any; showProgress covers the call with the progress view. */
    fun registerGamificationLottery(couponCode: String?, showProgress: Boolean = false) {
        if (showProgress) postEvent(ProgressResult())
        dedicatedUseCase.registerGamificationLottery(lotteryInput.lotteryId, EkoLotteryCoupon(couponCode))
            .doOnSuccess { if (it.won) kodein.instance<OfferContract.CouponUseCase>().updateCoupons(true).onErrorComplete().subscribe() }
            .doFinally { if (showProgress) postEvent(HideProgressResult()) }
            .subscribeWith(ViewModelSingleObserver(this) { result ->
                setState(state.copy(lotteryJustWin = result.won.takeUnless { result.registered },
                    wonPrizeName = result.wonPrizeName, wonPrizeType = result.wonPrizeType))
                postEvent(when {
                    result.registered -> LotteryContract.LotteryRegisterResult()
                    result.won -> LotteryContract.LotteryWonResult(result.wonPrizeName, result.wonPrizeType)
                    else -> LotteryContract.LotteryLostResult()
                })
            }).addTo(disposables)
    }
}
