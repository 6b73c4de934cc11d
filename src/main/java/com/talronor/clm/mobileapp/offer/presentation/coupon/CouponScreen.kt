/*
 * Shows the coupon list as an Android view. After inflation it binds its child views, gets a
 * CouponsRenderable from the Kodein injector and gives it the list view. The presenter is set
 * later through inject. It drives render with view states and receives item taps and the filter
 * and search click streams. App bar scrolling switches between the large coupons title and the
 * toolbar title.
 */
package com.talronor.clm.mobileapp.offer.presentation.coupon

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.view.RenderableWrapper
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.R
import com.talronor.clm.mobileapp.offer.databinding.ScreenCouponBinding
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlin.Pair

class CouponScreen @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), OfferContract.CouponView,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Set in onFinishInflate and read by every later method, so calling any of them before
     * inflation finishes throws an uninitialized-property error.
     */
    private lateinit var binding: ScreenCouponBinding
    /**
     * Assigned only by inject; taps on rendered items call it, so inject must run before the user
     * taps a rendered item.
     */
    override lateinit var presenter: OfferContract.CouponPresenter
    lateinit var couponsRenderable: CouponsRenderable


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenCouponBinding.bind(this)
        // From here on, onOffsetChanged runs whenever the app bar's scroll offset changes.
        binding.appbar.addOnOffsetChangedListener(this)

        val kodein: KodeinAwareBase =
            injector(context)

        // Resolved with the view's context, then handed the list so the skeleton and row layout
        // exist before the first render.
        couponsRenderable = kodein.with(context).instance()

        couponsRenderable.initializeListView(binding.couponsList)
    }

    override fun toggleListMode() {
        binding.couponsList.toggleListMode()
    }

    override fun render(state: OfferContract.CouponViewState) {

        // For guests the panel's bottom layout is shown with the guest coupon description; for
        // everyone else it is hidden and the title is left unchanged.
        if (state.isGuest) {
            binding.guestPanel.showBottomLayout(true)
            binding.guestPanel.setTitle(context.getString(R.string.labels_cma_coupon_guest_description))
        } else {
            binding.guestPanel.showBottomLayout(false)
        }
        // Partner coupons go in alongside the coupons because the renderable looks up each row's
        // image by partner code.
        couponsRenderable.setData(OfferContract.CouponRenderableData(state.coupons, state.partnerCoupons))
        binding.couponsList.render(object : RenderableWrapper(couponsRenderable) {

            override fun onItemClick(item: View, position: Int) {
                // position indexes the same state.coupons list the renderable binds, so a tap at
                // position 2 opens details for the third coupon of this state.
                presenter.toDetails(state.coupons[position].id)
            }

        }, state.loadingState)

    }

    override fun init() {
        super.init()
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(
            R.layout.screen_coupon
        )
    }

    override fun inject(fragment: BaseFragment) {
        val kodein: KodeinAwareBase =
            injector(context)

        // The presenter binding is looked up by a Pair of this view and the hosting fragment.
        presenter = kodein.with(Pair<OfferContract.CouponView, Fragment>(this, fragment)).instance()

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset is 0 when expanded and grows negative as the bar collapses; with a 48 px
        // title, an offset of -47 gives 1, so the large title fades out and the toolbar title
        // fades in.
        if (binding.couponsTitle.height + verticalOffset <=1)  {
            binding.couponsTitle.animate().alpha(0f)
            binding.toolbar.findViewById<CLMLabel>(R.id.toolbar_title).animate().alpha(1f)
            binding.toolbar.setTitle(context.getString(R.string.labels_cma_offer_coupons_title))
        }
        else {
            // Otherwise the toolbar title fades out and its text is cleared while the large title
            // fades back in.
            binding.toolbar.findViewById<CLMLabel>(R.id.toolbar_title).animate().alpha(0f)
            binding.toolbar.setTitle("")
            binding.couponsTitle.animate().alpha(1f)
        }
    }

    override fun filterPressed(): Observable<Any> {
        // Emits once per click on the filter button; searchPressed does the same for the search
        // button.
        return RxView.clicks(binding.filterSearch.filter)
    }

    override fun searchPressed(): Observable<Any> {
        return RxView.clicks(binding.filterSearch.searchButton)
    }
}
