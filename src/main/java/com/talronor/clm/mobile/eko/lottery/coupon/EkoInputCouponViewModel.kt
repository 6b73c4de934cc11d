package com.talronor.clm.mobile.eko.lottery.coupon

import android.app.Application
import com.talronor.clm.mobile.eko.lottery.EkoLotteryContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel

/** Holds the lottery code typed or scanned on the input coupon screen. */
internal class EkoInputCouponViewModel(app: Application) : BaseViewModel<EkoLotteryContract.EkoInputCouponViewState>(app) {

    override fun getDefaultViewState() = EkoLotteryContract.EkoInputCouponViewState()

    fun setCouponCode(code: String) {
        if (code != state.couponCode) setState(state.copy(couponCode = code))
    }
}
