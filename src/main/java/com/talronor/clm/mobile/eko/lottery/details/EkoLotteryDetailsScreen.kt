/*
 * Custom view for one lottery's details. inject reads the input from the fragment's arguments,
 * builds the view model through a parametrized factory, builds the presenter, and registers for
 * the input coupon screen's result. The presenter observes the button streams and calls render. A
 * code returned from the coupon screen arrives in onSuccessBehaviour and is passed to
 * presenter.joinToLottery.
 */
package com.talronor.clm.mobile.eko.lottery.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobile.eko.lottery.data.model.EkoLottery
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.redemption.lottery.LotteryContract
import io.reactivex.Observable
import java.io.Serializable

/** A lottery: its image, name, end date and description, and the button that joins it. */
class EkoLotteryDetailsScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoLotteryDetailsPresenter>, BaseView, BaseFragment.BackFragmentListener {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_lottery_details_eko)
    }

    override lateinit var presenter: EkoLotteryDetailsPresenter
    private lateinit var baseFragment: BaseFragment
    private lateinit var imageRenderer: ImageRenderer

    override fun inject(fragment: BaseFragment) {
        baseFragment = fragment
        // The cast is not nullable, so arguments without a LotteryDetailsInput under OBJECT_ID
        // throw here.
        val input = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as LotteryContract.LotteryDetailsInput
        // The factory passes the input to the view model's constructor. A provider scoped to the
        // fragment returns the same view model for as long as that fragment's store lives.
        val viewModel = ViewModelProvider(fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, input))[EkoLotteryDetailsViewModel::class.java]
        // This renderer is tied to the fragment, unlike the one on the dashboard, which uses the
        // view's context.
        imageRenderer = injector(context).with(fragment as Fragment).instance()
        presenter = EkoLotteryDetailsPresenter(
            this, viewModel,
            injector(context).instance(),
            injector(context).instance(),
            injector(context).with(this as Architecture.CustomView).instance()
        )
        // Registered after the presenter exists, because onSuccessBehaviour calls into it.
        fragment.setBackListener(EkoLotteryContract.INPUT_COUPON_BACK_BEHAVIOUR_KEY, this)
    }

    /** The code entered on the input coupon screen joins the lottery. */
    override fun onSuccessBehaviour(key: String, value: Serializable?) {
        (value as? EkoLotteryContract.InputCouponResultData)?.let { presenter.joinToLottery(it.code) }
    }

    /**
     * A cancelled or failed coupon entry leaves the lottery unjoined.
     */
    override fun onCancelBehaviour(key: String) {}

    override fun onErrorBehaviour(key: String, value: Serializable?) {}

    /**
     * Both click streams go through the throttle extension before reaching the presenter.
     */
    fun backButtonClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.lotteryDetailsBackButton)).throttle()

    fun enterMainButtonClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.lotteryDetailsMainButton)).throttle()

    fun render(state: LotteryContract.LotteryDetailsViewState) {
        // Until the state holds a lottery, nothing is drawn and the main button keeps the
        // visibility set in its layout.
        val lottery = state.lottery ?: return
        findViewById<CLMLabel>(R.id.lotteryDetailsName).text = lottery.name
        findViewById<CLMLabel>(R.id.lotteryDetailsEndDate).text =
            lottery.endDate?.let { injector(context).instance<ClmDateFormatter>().formatDate(it) } ?: ""
        // Description and image come only from an EkoLottery. Any other Lottery gets a null
        // description and the placeholder image.
        findViewById<CLMLabel>(R.id.lotteryDetailsDescription).text = (lottery as? EkoLottery)?.description
        imageRenderer.render(findViewById(R.id.lotteryDetailsImage), (lottery as? EkoLottery)?.imageId, R.drawable.placeholder_eko)
        // The main button becomes visible only after a lottery has been drawn.
        findViewById<CLMButton>(R.id.lotteryDetailsMainButton).visibility = View.VISIBLE
    }

    fun setStatusBarTransparent() {
        // Does nothing while the fragment has no activity.
        baseFragment.activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.transparent)
    }

    fun revertStatusBarColor() {
        // Always sets background_color, whatever color the status bar had before it was made
        // transparent.
        baseFragment.activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.background_color)
    }
}
