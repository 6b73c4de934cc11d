/*
 * Renders the points screen as a custom ConstraintLayout and exposes its button clicks as streams
 * for the presenter. onFinishInflate binds the child views, sets up the expiration list and wires
 * the savings switch to the presenter. inject must run before the switch changes or render is
 * called, because it assigns the lateinit presenter and date formatter those paths read. The
 * presenter pushes EkoPointsViewState into render, which swaps a shimmer skeleton for the content,
 * and calls the show/hide methods to expand or collapse the two cards.
 */
package com.talronor.clm.mobile.eko.points

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemPointsExpirationBinding
import com.talronor.clm.mobile.eko.databinding.ScreenPointsEkoBinding
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoPointsViewState
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.util.Date

class EkoPointsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoPointsPresenter>, BaseView {

    companion object {

        /**
         * Navigation point keyed by this screen's layout resource, so the navigator can inflate
         * it.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_points_eko)
    }

    /**
     * Assigned only in inject; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: EkoPointsPresenter
    lateinit var baseFragment: BaseFragment

    private lateinit var binding: ScreenPointsEkoBinding
    private lateinit var dateFormatter: ClmDateFormatter

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here because the children exist only after inflation finishes; every
        // other method reads views through binding.
        binding = ScreenPointsEkoBinding.bind(this)
        binding.toolbar.setTitle(context.getString(R.string.labels_points_title))
        initLists()
        initSwitch()
    }

    override fun inject(fragment: BaseFragment) {
        // The view model is scoped to the fragment, so its state outlives this view being rebuilt.
        val viewModel = ViewModelProvider(fragment).get(EkoPointsViewModel::class.java)
        val router = injector(context).instance<Architecture.Router>()
        // The UI event handler is resolved with this view passed as the injection argument.
        val uiHandler = injector(context).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        presenter = EkoPointsPresenter(this, viewModel, router, uiHandler)
        baseFragment = fragment
        dateFormatter = injector(context).instance()
    }

    private fun initLists() {

        binding.pointsBalanceDetailsListView.run {

            setLayout(R.layout.item_points_expiration)
            // With nested scrolling off, the list does not scroll by itself and moves with the
            // outer nestedScroll.
            isNestedScrollingEnabled = false
        }
    }

    private fun initSwitch() {

        // Fires on every checked change, including ones set in code, and forwards the new value to
        // the presenter.
        binding.pointsSavingsADBSwitch.setOnCheckedChangeListener { _, isChecked ->

            presenter.collectADBPoints(isChecked)
        }
    }

    fun render(state: EkoPointsViewState) {

        // Every state other than LOADING shows the content and stops the shimmer.
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) {

            binding.nestedScroll.visibility = View.GONE
            binding.skeletonLayout.visibility = View.VISIBLE
            binding.skeletonLayout.startShimmer()
        } else {

            binding.nestedScroll.visibility = View.VISIBLE
            binding.skeletonLayout.visibility = View.GONE
            binding.skeletonLayout.stopShimmer()

            // A null balance passes null totalPointBalance to the formatter, and the points label
            // is still appended after a space.
            binding.pointsBalanceValue.text = StringBuilder().apply {

                append(ClmTextUtils.getNumberFormattedString(state.balance?.totalPointBalance, useGrouping = true, maxFractionDigits = 0))
                append(' ')
                append(context.getString(R.string.labels_common_smile_points))
            }.toString()

            renderBalanceDetailsCard(state)
        }
    }

    private fun renderBalanceDetailsCard(state: EkoPointsViewState) {

        // The main balance is the first entry whose mainBalance is true and whose pointType equals
        // MAIN_POINTS_TYPE; when none exists or its points are null, the more button is hidden.
        // The toggle button is hidden in both branches.
        state.balance?.pointBalances?.firstOrNull {

            it.mainBalance == true && it.pointType == EkoPointsContract.MAIN_POINTS_TYPE
        }?.points?.let {

            binding.pointsBalanceMoreButton.visibility = View.VISIBLE
            binding.pointsBalanceToggleButton.visibility = View.GONE
        } ?: kotlin.run {

            binding.pointsBalanceMoreButton.visibility = View.GONE
            binding.pointsBalanceToggleButton.visibility = View.GONE
        }
        // Repeats the same main-balance lookup, so the details text is set even when no main
        // balance was found.
        binding.pointsBalanceDetailsValue.text = "${ClmTextUtils.getNumberFormattedString(state.balance?.pointBalances?.firstOrNull { it.mainBalance == true && it.pointType == EkoPointsContract.MAIN_POINTS_TYPE }?.points, useGrouping = true, maxFractionDigits = 0)} ${context.getString(R.string.labels_common_points_short)}"

        binding.pointsBalanceDetailsListView.render(object : Architecture.CLMListView.Renderable {

            // The size is taken from the state passed to this call; bindView indexes that same
            // list, so both stay consistent.
            override val size: Int = state.expirationForecast.size

            override fun bindView(view: View, position: Int) {

                val itemView = ItemPointsExpirationBinding.bind(view)
                // Each forecast entry pairs a point count (first, widened to Long) with its expiry
                // date (second).
                renderExpirationInformation(itemView, state.expirationForecast[position].first.toLong(), state.expirationForecast[position].second)
            }
        })
    }

    fun renderExpirationInformation(view: ItemPointsExpirationBinding, expirationPoints: Long, expirationDate: Date) {

        view.itemPointsExpirationValue.text = "${ClmTextUtils.getNumberFormattedString(expirationPoints, useGrouping = true, maxFractionDigits = 0)} ${context.getString(R.string.labels_common_points_short)}"
        // The date is formatted by the injected formatter, so inject must have run before rows are
        // bound.
        view.itemPointsExpirationInformation.text = context.getString(R.string.labels_points_balance_expiration, dateFormatter.formatDate(expirationDate))
    }

    /**
     * The toggle's checked state is the inverse of the card's visibility: unchecked means expanded
     * and checked means collapsed. The other show/hide methods follow the same rule.
     */
    fun showBalanceDetails() {

        binding.pointsBalanceDetailsCard.visibility = View.VISIBLE
        binding.pointsBalanceMoreButton.text = context.getString(R.string.labels_points_see_less)
        binding.pointsBalanceToggleButton.isChecked = false
    }

    fun hideBalanceDetails() {

        binding.pointsBalanceDetailsCard.visibility = View.GONE
        binding.pointsBalanceMoreButton.text = context.getString(R.string.labels_points_see_more)
        binding.pointsBalanceToggleButton.isChecked = true
    }

    fun showPointsSavingCard() {

        binding.pointsSavingsADBSwitchCard.visibility = View.VISIBLE
        binding.pointsSavingsMoreButton.text = context.getString(R.string.labels_points_see_less)
        binding.pointsSavingsToggleButton.isChecked = false
    }

    fun hidePointsSavingCard() {

        binding.pointsSavingsADBSwitchCard.visibility = View.GONE
        binding.pointsSavingsMoreButton.text = context.getString(R.string.labels_points_see_more)
        binding.pointsSavingsToggleButton.isChecked = true
    }

    /**
     * The text button and the toggle are merged, so a tap on either one emits a single event, and
     * throttle limits how often rapid taps get through.
     */
    fun seeMoreBalanceButtonClicks(): Observable<Any> =
            Observable.merge(RxView.clicks(binding.pointsBalanceMoreButton), RxView.clicks(binding.pointsBalanceToggleButton))
                    .throttle()

    fun seeMoreSavingsButtonClicks(): Observable<Any> =
            Observable.merge(RxView.clicks(binding.pointsSavingsMoreButton), RxView.clicks(binding.pointsSavingsToggleButton))
                    .throttle()

    fun transferPointsButtonClicks(): Observable<Any> =
            RxView.clicks(binding.pointsOperationsTransferPoints)
                    .throttle()

    fun charityDonationButtonClicks(): Observable<Any> =
            RxView.clicks(binding.pointsOperationsCharityDonation)
                    .throttle()
}
