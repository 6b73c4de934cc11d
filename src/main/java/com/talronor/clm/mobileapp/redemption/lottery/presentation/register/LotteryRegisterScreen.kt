/*
 * Once its fragment calls inject, this inflated view takes the Router bound in Kodein and wires
 * the toolbar back arrow and the Close button to return to the previous screen. It keeps no state
 * beyond the router.
 */
package com.talronor.clm.mobileapp.redemption.lottery.presentation.register

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenLotteryRegisterBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener

/** "You are registered" after joining a lottery drawn later; Close (or back) returns to the lottery. */
class LotteryRegisterScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Router> {

    companion object {
        /**
         * The navigation point other screens use to open it, built from the
         * screen_lottery_register layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_lottery_register)
    }

    /**
     * Set only in inject; because it is lateinit, reading it earlier throws.
     */
    override lateinit var presenter: Architecture.Router

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).instance()
        // Binds to this already inflated view instead of inflating a new layout.
        val binding = ScreenLotteryRegisterBinding.bind(this)
        // Both controls share one handler; the debounced listener keeps rapid repeat taps from
        // firing it again.
        listOf(binding.toolbar.back, binding.lotteryRegisterCloseButton).forEach { it.setOnDebouncedClickListener { presenter.previousScreen() } }
    }
}
