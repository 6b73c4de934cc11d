/*
 * A custom view that shows coupons in a list. After inflation it binds its layout, gets a coupon
 * renderable from the injector, sets up the list and sets the toolbar title. Each render passes
 * the state's coupons to the renderable and redraws the list with the state's loading state.
 * Tapping a row asks the presenter to open the details of the coupon at that position. inject sets
 * the presenter and must run before any row is clicked, because the lateinit property throws until
 * then.
 */
package com.talronor.clm.mobile.eko.offer.presentation.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenCouponEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.RenderableWrapper
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

import io.reactivex.Observable

open class EkoCouponScreen @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), OfferContract.CouponView {

    /**
     * Assigned in onFinishInflate, so it cannot be read before inflation finishes.
     */
    lateinit var couponsRenderable: EkoCouponsRenderable
    private lateinit var binding: ScreenCouponEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenCouponEkoBinding.bind(this)
        couponsRenderable = context.injector.with(context).instance()
        couponsRenderable.initializeListView(binding.couponsList)
        initToolbar()
    }

    override fun render(state: OfferContract.CouponViewState) {
        // Regular and partner coupons are both handed to the renderable, which decides how they
        // are shown.
        couponsRenderable.setData(OfferContract.CouponRenderableData(state.coupons, state.partnerCoupons))

        with(binding) {
            couponsList.render(object : RenderableWrapper(couponsRenderable) {
                override fun onItemClick(item: View, position: Int) {
                    // The position indexes this render's state.coupons, whose entries must be
                    // Coupon instances.
                    presenter.toDetails((state.coupons[position] as Coupon).id)
                }
            }, state.loadingState)
        }
    }

    override fun toggleListMode() {

    }

    override fun inject(fragment: BaseFragment) {
        // The presenter is built by the injector from this view paired with its hosting fragment.
        presenter = context.injector.with<Pair<OfferContract.CouponView, Fragment>>(this to fragment).instance()
    }

    private fun initToolbar() {
        with(binding) {
            toolbar.setTitle(R.string.labels_coupon_title)
        }
    }

    /**
     * Never emits, so this screen starts no search or filter action.
     */
    override fun searchPressed(): Observable<Any> = Observable.never()

    override fun filterPressed(): Observable<Any> = Observable.never()

    override lateinit var presenter: OfferContract.CouponPresenter

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_coupon_eko)
    }

}
