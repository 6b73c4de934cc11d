/*
 * Binds its layout only inside inject and points both the toolbar's back control and the Done
 * button at the same handler, which steps back through the router. The injected Router itself
 * serves as this screen's presenter, so no view state is rendered.
 */
package com.talronor.clm.mobile.eko.lottery.details.lost

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenLotteryLostEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener

/** "Not this time"; Done returns to the lottery (the router has no way on from here). */
class EkoLotteryLostScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Router> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_lottery_lost_eko)
    }

    override lateinit var presenter: Architecture.Router

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).instance()
        val binding = ScreenLotteryLostEkoBinding.bind(this)
        // The binding is created here rather than in onFinishInflate, and both controls share one
        // listener, so back and Done always behave the same.
        listOf(binding.toolbar.back, binding.lotteryLostDoneButton).forEach { it.setOnDebouncedClickListener { presenter.previousScreen() } }
    }
}
