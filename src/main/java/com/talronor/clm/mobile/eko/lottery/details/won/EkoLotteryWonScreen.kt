/*
 * The won screen's view: onFinishInflate binds the layout, then inject gets the presenter from the
 * injector with this view and its fragment as arguments. Because the presenter subscribes to
 * doneClicks as it is built, the binding must already exist when inject runs. After that, the
 * presenter drives render, which fills in the prize name and a title built from the prize type.
 */
package com.talronor.clm.mobile.eko.lottery.details.won

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenLotteryWonEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.redemption.lottery.presentation.won.LotteryWonContract
import io.reactivex.Observable

/** "You won": the prize's name and type; Done. */
class EkoLotteryWonScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoLotteryWonPresenter>, LotteryWonContract.LotteryWonView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_lottery_won_eko)
    }

    override lateinit var presenter: EkoLotteryWonPresenter
    private lateinit var binding: ScreenLotteryWonEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenLotteryWonEkoBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with(Pair<LotteryWonContract.LotteryWonView, Fragment>(this, fragment)).instance()
        // Back bypasses the presenter's own logic and goes straight to its router's
        // previousScreen.
        binding.toolbar.back.setOnClickListener { presenter.router.previousScreen() }
    }

    override fun doneClicks(): Observable<Any> = RxView.clicks(binding.lotteryWonDoneButton).throttle()

    override fun render(state: LotteryWonContract.LotteryWonViewState) {
        binding.lotteryWonDescription.text = state.successData?.wonPrizeName
        // With no success data the description is cleared and the title is formatted with an empty
        // string in the prize type's place.
        binding.lotteryWonTitle.text = context.getString(R.string.labels_lottery_won_title, state.successData?.wonPrizeType ?: "")
    }
}
