package com.talronor.clm.mobile.eko.lottery.data.model

/** The body of a lottery registration: the coupon code entered, if the lottery asks for one. */
data class EkoLotteryCoupon(val couponCode: String? = null)
