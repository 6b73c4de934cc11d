/*
 * Runs the lottery details screen. It turns view clicks into routing or lottery registration,
 * renders each view state, and turns the view model's results into navigation or bottom panels. A
 * click on the main button either opens a guest panel or goes through buttonClick to the code
 * input route or to joinToLottery. For wheel lotteries, joinToLottery shows the wheel first and
 * registers only when the wheel calls back. Results arrive in handleSuccessEvent and
 * handleErrorEvent. For instant-win lotteries they finish the wheel or open the scratch panel, and
 * each panel's close callback leads to navigateAfterInstantWinLottery.
 */
package com.talronor.clm.mobile.eko.lottery.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobile.eko.lottery.EkoScratchBottomPanel
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLottery
import com.talronor.clm.mobile.eko.util.EkoAnonymousBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import com.talronor.clm.mobileapp.redemption.lottery.data.model.Lottery
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class EkoLotteryDetailsPresenter(
    val view: EkoLotteryDetailsScreen,
    viewModel: EkoLotteryDetailsViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().instance()
) : BasePresenter<LotteryContract.LotteryDetailsViewState, LotteryContract.LotteryDetailsViewModel>(
    viewModel,
    uiEventHandler
), EkoInstantWinBottomPanel.InstantWinBottomListener, EkoErrorBottomPanel.ErrorBottomPanelListener,
    EkoScratchBottomPanel.ScratchBottomListener {

    /**
     * Set only by showInstantWinDialog. When the wheel was never shown it stays null, so the
     * safe-call finish and dismiss calls below do nothing.
     */
    private var instantWinDialog: EkoInstantWinBottomPanel? = null

    init {
        // Both subscriptions go into the inherited disposables container, so their lifetime is
        // tied to the presenter rather than to the view.
        this.view.backButtonClicks()
            .subscribeBy(onNext = { router.previousScreen() })
            .addTo(disposables)

        // The guest flag is read from the current state on each click, not once at subscription,
        // so a change in login state takes effect on the next click.
        this.view.enterMainButtonClicks()
            .subscribeBy(onNext = {  if (viewModel.state.isGuest){
                showAnonymousBottomPanel()
            }else{
                buttonClick()
            }
            })
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Suppress("unused")
    fun onStart() {
        // Paired with the hide event in onStop, both keyed by the same lottery id.
        analytics.logScreenShowEvent(
            ClmAnalyticsItemId.LotteryDetailsScreen::class.simpleName,
            viewModel.lotteryInput.lotteryId,
            ClmAnalytics.ClmAnalyticsContentType.LOTTERY
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Suppress("unused")
    fun onStop() {
        // Uses the same screen name, lottery id and content type as onStart, so each show event
        // has a matching hide event.
        analytics.logScreenHideEvent(
            ClmAnalyticsItemId.LotteryDetailsScreen::class.simpleName,
            viewModel.lotteryInput.lotteryId,
            ClmAnalytics.ClmAnalyticsContentType.LOTTERY
        )
    }

    /**
     * The status bar is transparent only between resume and pause. revertStatusBarColor undoes it
     * on pause, so the next screen does not inherit it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("unused")
    fun setStatusBarTransparent() {
        view.setStatusBarTransparent()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    fun revertStatusBarColor() {
        view.revertStatusBarColor()
    }

    /**
     * Only a gamification lottery can join without a code. Example: gamification type, joining
     * methods without the coupon method and hasTickets true leads to joinToLottery(null). Adding
     * the coupon method routes to code input instead. Any other lottery type always routes to code
     * input.
     */
    internal fun buttonClick() {
        val lotteryType =
            (viewModel.state.lottery as? EkoLottery)?.lotteryType?.lotteryTypeCode

        val couponCode =
            (viewModel.state.lottery as? EkoLottery)?.joiningMethods?.contains(Lottery.JOINING_METHODS_COUPON)

        val lottery = (viewModel.state.lottery as? EkoLottery)
        // Gamification lotteries without a coupon join directly when tickets or points can be used
        if (lotteryType == EkoLottery.GEMIFICATION_LOTTERY_TYPE) {
            if (!couponCode!! && (lottery?.hasTickets == true || lottery?.pointsPaymentLottery == true)) {
                joinToLottery(null)
            } else {
                router.nextScreen(EkoLotteryContract.EkoLotteryRoute.LotteryInputCodeRoute)
            }
        } else {
            router.nextScreen(EkoLotteryContract.EkoLotteryRoute.LotteryInputCodeRoute)
        }
    }

    override fun onViewStateChanged(state: LotteryContract.LotteryDetailsViewState) {
        view.render(state)
    }

    /**
     * For instant-win lotteries the outcome is shown on this screen. A scratchcard opens the
     * scratch panel with the result, and the wheel is told the result through finish. Other
     * lotteries go straight to the won or lost route. Result types not handled here fall through
     * to the base presenter.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        val lottery = viewModel.state.lottery as? EkoLottery
        when (successResult) {
            is LotteryContract.LotteryWonResult -> {
                if (viewModel.state.lottery?.instantWin == true) {
                    if (lottery?.lotteryType?.gamificationCode == EkoLottery.SCRATCHCARD_GAMIFICATION_CODE) {
                        showScratchDialog(true)
                    } else {
                        instantWinDialog?.finish(true)
                    }
                } else {
                    router.nextScreen(
                        LotteryContract.LotteryRoute.LotteryWonRoute(
                            LotteryContract.LotterySuccessData(
                                viewModel.lotteryInput.lotteryId,
                                successResult.wonPrizeName,
                                successResult.wonPrizeType
                            )
                        )
                    )
                }

            }
            is LotteryContract.LotteryLostResult -> {
                if (viewModel.state.lottery?.instantWin == true) {
                    if (lottery?.lotteryType?.gamificationCode == EkoLottery.SCRATCHCARD_GAMIFICATION_CODE) {
                        showScratchDialog(false)
                    } else {
                        instantWinDialog?.finish(false)
                    }
                } else {
                    router.nextScreen(LotteryContract.LotteryRoute.LotteryLostRoute(viewModel.lotteryInput.lotteryId))
                }
            }
            is LotteryContract.LotteryRegisterResult -> {
                router.nextScreen(LotteryContract.LotteryRoute.LotteryRegisterRoute(viewModel.lotteryInput.lotteryId))
            }
            else -> {
                super.handleSuccessEvent(successResult)
            }
        }
    }

    /**
     * Every branch of this chain dismisses the wheel panel, so any error closes it before the
     * error is shown.
     */
    override fun handleErrorEvent(errorResult: ErrorResult) {
        val apiError = errorResult.cause
        if (apiError is ApiError && apiError.error == "TRN_INVALID_COUPON") {
            instantWinDialog?.dismiss()
        } else if (apiError is ApiError) {
            instantWinDialog?.dismiss()
        } else {
            instantWinDialog?.dismiss()
        }
        // An instant-win lottery with an API error shows the error panel with the error's
        // localized message. Every other case is left to the base presenter's error handling.
        if (viewModel.state.lottery?.instantWin == true && apiError is ApiError) {
            navigator.showCLMDialog(
                EkoErrorBottomPanel.getInstance(
                    EkoErrorBottomPanel.ErrorBottomPanelConfig(
                        errorMessage = apiError.localizedMessage
                    ),
                    this
                ), tag = "EkoErrorBottomPanel"
            )
        } else {
            super.handleErrorEvent(errorResult)
        }
    }

    /** The code the wheel registers with once it is shown. */
    private var wheelCouponCode: String? = null

    /**
     * Stores the code before anything else, because the wheel's later
     * registerToGamificationLottery callback reads it. Only a gamification instant-win lottery
     * that is not a scratchcard waits for the wheel. Every other case registers at once with true
     * as the second argument.
     */
    fun joinToLottery(code: String?) {
        wheelCouponCode = code
        val lotteryType =
            (viewModel.state.lottery as? EkoLottery)?.lotteryType?.lotteryTypeCode
        if (lotteryType == EkoLottery.GEMIFICATION_LOTTERY_TYPE && viewModel.state.lottery?.instantWin == true) {
            if ((viewModel.state.lottery as? EkoLottery)?.lotteryType?.gamificationCode == EkoLottery.SCRATCHCARD_GAMIFICATION_CODE) {
                (viewModel as EkoLotteryDetailsViewModel).registerGamificationLottery(
                    code, true
                )
            } else {
                showInstantWinDialog()
            }
        } else {
            (viewModel as EkoLotteryDetailsViewModel).registerGamificationLottery(code, true)
        }
    }

    fun toRewardDetails(code: String) {
        router.nextScreen(LotteryContract.LotteryRoute.LotteryRewardRoute(RewardContract.RewardDetailsArgs(code)))
    }

    private fun showInstantWinDialog() {
        val languageCode = viewModel.getLanguageCode()
        // Picks the wheel animation by language code. "en" and "sr" have their own inputs, and any
        // other code, for example "de", falls back to the Bg input.
        val input = when (languageCode) {
            "en" -> EkoLotteryContract.animationWheelEn
            "sr" -> EkoLotteryContract.animationWheelSrb
            else -> EkoLotteryContract.animationWheelBg
        }
        // The reference is kept so that the later success or error handling reaches this same
        // panel.
        instantWinDialog =
            EkoInstantWinBottomPanel.getInstance(input, this)
        instantWinDialog?.let {
            navigator.showCLMDialog(
                it,
                tag = "EkoInstantWinBottomPanel"
            )
        }
    }

    /**
     * The scratch panel opens only after the result is known, and the win flag travels in its
     * config.
     */
    private fun showScratchDialog(win: Boolean) {
        navigator.showCLMDialog(
            EkoScratchBottomPanel.getInstance(
                this,
                EkoScratchBottomPanel.ScratchBottomPanelConfig(win)
            ), tag = "EkoScratchBottomPanel"
        )
    }

    /**
     * Returns the source the screen was opened from, as given in the view model's input.
     */
    fun getSourceType(): LotteryContract.LotteryDetailsInputType {
        return viewModel.lotteryInput.source
    }

    /**
     * Shown instead of joining when the state marks the user as a guest. The message text comes
     * from a string resource.
     */
    internal fun showAnonymousBottomPanel() {
        val message =
            view.context.getString(R.string.labels_reward_add_to_wishlist_guest_message)
        navigator.showCLMDialog(
            EkoAnonymousBottomPanel.getInstance(EkoAnonymousBottomPanel.AnonymousBottomPanelConfig(message)),
            tag = "EkoAnonymousBottomPanel"
        )
    }

    /**
     * The wheel closing, scratching being finished and scratching being closed all lead to the
     * same navigation.
     */
    override fun closed() {
        navigateAfterInstantWinLottery()
    }

    override fun finishScratching() {
        navigateAfterInstantWinLottery()
    }

    override fun closeScratching() {
        navigateAfterInstantWinLottery()
    }

    /**
     * lotteryJustWin is a nullable Boolean. True opens the won route, with a missing prize name or
     * type sent as an empty string. False opens the lost route. Null leaves the user on this
     * screen.
     */
    private fun navigateAfterInstantWinLottery() {
        if (viewModel.state.lotteryJustWin == true) {
            router.nextScreen(
                LotteryContract.LotteryRoute.LotteryWonRoute(
                    LotteryContract.LotterySuccessData(
                        viewModel.lotteryInput.lotteryId,
                        viewModel.state.wonPrizeName ?: "",
                        viewModel.state.wonPrizeType ?: ""
                    )
                )
            )
        } else if (viewModel.state.lotteryJustWin == false) {
            router.nextScreen(LotteryContract.LotteryRoute.LotteryLostRoute(viewModel.lotteryInput.lotteryId))
        }
    }

    override fun errorBottomPanelButtonClicked() {
    }

    /**
     * Called by the wheel panel. It registers with the code stored by joinToLottery, which is null
     * when buttonClick joined without a code.
     */
    override fun registerToGamificationLottery() {
        (viewModel as EkoLotteryDetailsViewModel).registerGamificationLottery(wheelCouponCode)
    }
}
