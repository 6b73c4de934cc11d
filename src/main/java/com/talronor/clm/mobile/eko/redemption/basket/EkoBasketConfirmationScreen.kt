/*
 * Confirmation screen whose presenter is the router itself. Titles are set when the layout is
 * inflated, and inject wires the two buttons using the coupons passed in the fragment's arguments.
 * inject uses the binding, so it must run after onFinishInflate.
 */
package com.talronor.clm.mobile.eko.redemption.basket

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenBasketConfirmationEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.basket.BasketContract

/**
 * After an order: the order is placed; the coupon button opens the coupon it issued (or the
 * member's coupons when it issued several), the cross goes back to the dashboard.
 */
class EkoBasketConfirmationScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<Architecture.Router> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_basket_confirmation_eko)
    }

    override lateinit var presenter: Architecture.Router
    private lateinit var binding: ScreenBasketConfirmationEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenBasketConfirmationEkoBinding.bind(this)
        binding.basketConfirmationTitle.setText(R.string.labels_basket_confirmation_title)
        binding.basketConfirmationSubtitle.setText(R.string.labels_basket_confirmation_subtitle)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).instance()
        // The coupons come from PaymentConfirmationArgs under OBJECT_ID. Missing arguments, or an
        // object of another type, give an empty list.
        val coupons = (fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? BasketContract.PaymentConfirmationArgs)?.coupons.orEmpty()
        binding.basketConfirmationCouponButton.setOnClickListener {
            // singleOrNull picks the route: exactly one coupon opens BasketCouponRoute for that
            // coupon, while zero or several, for example 3, open BasketCoupons.
            presenter.nextScreen(coupons.singleOrNull()?.let { BasketContract.BasketRoute.BasketCouponRoute(it) } ?: BasketContract.BasketRoute.BasketCoupons)
        }
        // Leaves through nextScreen with BasketHomeRoute.
        binding.basketConfirmationCancelButton.setOnClickListener { presenter.nextScreen(BasketContract.BasketRoute.BasketHomeRoute) }
    }
}
