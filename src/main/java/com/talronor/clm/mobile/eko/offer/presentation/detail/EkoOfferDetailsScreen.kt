/*
 * Displays the details of one offer or coupon in a coordinator layout with a collapsing header, a
 * shimmering skeleton while loading, a list of progress trackers and an activation area. After
 * inflation it binds its child views, sets up the tracker list, pushes the toolbar and back button
 * below the status bar and listens for app-bar collapse. `inject` must run with the hosting
 * fragment before `render` or the status bar methods are used. It sets up the view model,
 * presenter, image renderer, time formatter and fragment reference. The presenter feeds view
 * states into `render` and subscribes to the throttled click streams.
 */
package com.talronor.clm.mobile.eko.offer.presentation.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenOfferDetailsEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewOfferDetailsProgressTrackerItemEkoBinding
import com.talronor.clm.mobile.eko.offer.data.EkoOffer
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.time.ShowWithoutSeconds
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.offer.data.model.Coupon
import com.talronor.clm.mobileapp.offer.data.model.Offer
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlin.Pair

class EkoOfferDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoOfferDetailsPresenter>, BaseView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_offer_details_eko)
    }

    /**
     * Assigned only in `inject`; reading it earlier throws UninitializedPropertyAccessException,
     * as it does for the other lateinit fields.
     */
    override lateinit var presenter: EkoOfferDetailsPresenter
    private lateinit var imageRenderer: ImageRenderer
    /**
     * Resolved when the view is constructed, unlike the other dependencies, which wait for
     * `inject`.
     */
    private val dateFormatter = injector(context).instance<ClmDateFormatter>()

    private lateinit var binding: ScreenOfferDetailsEkoBinding
    private lateinit var timeLeftFormatter: TimeLeftFormatter
    /**
     * Kept so the status bar methods can reach the hosting activity's window.
     */
    private lateinit var baseFragment: BaseFragment

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to this view as the root, which works only once the XML children have been
        // inflated.
        binding = ScreenOfferDetailsEkoBinding.bind(this)
        initList()
        // Adds to the existing top margins, so it must run exactly once per inflation or the
        // offset would stack.
        setStatusBarHeight()
        initAppBar()
    }

    override fun inject(fragment: BaseFragment) {
        baseFragment = fragment
        // The fragment's serialized OBJECT_ID argument is passed on, or a Pair of nulls when there
        // are no arguments or no such key.
        val factory = ParametrizedViewModelFactory(
            fragment.requireActivity().application,
            fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID)
                ?: Pair(null, null)
        )
        // Scoped to the fragment, so a view model already stored for it is reused and the factory
        // is used only when none exists yet.
        val viewModel =
            ViewModelProvider(fragment, factory)[EkoOfferDetailsViewModel::class.java]
        // The UI event handler and resolver are requested with this view as the CustomView, so
        // they are bound to this screen.
        presenter = EkoOfferDetailsPresenter(
            this, viewModel,
            injector(context).instance<Architecture.Router>(),
            injector(context).instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>(),
            uiEventHandler = injector(context).with(this as Architecture.CustomView)
                .instance<Architecture.UiEventHandler>(),
            uiEventResolver = injector(context).with(this as Architecture.CustomView)
                .instance<Architecture.UiEventResolver>()
        )
        imageRenderer = injector(context).with(fragment as Fragment).instance()
        timeLeftFormatter = injector(context).instance()
    }

    private fun initAppBar() {
        // `verticalOffset` runs from 0 when expanded down to minus the total scroll range. For
        // example, with a range of 300 only an offset of -300 sums to 0 and shows the toolbar,
        // while -299 keeps the header visible.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // fully collapsed: show the toolbar and hide the header
            val visible = appBarLayout.totalScrollRange.toFloat() + verticalOffset == 0f
            with(binding) {
                if (visible) {
                    toolbar.visibility = View.VISIBLE
                    header.alpha = 0f
                } else {
                    toolbar.visibility = View.GONE
                    header.alpha = 1.0f
                }
            }
        })
    }

    private fun initList() {
        binding.progressTrackerList.apply {
            // Each row is bound with ViewOfferDetailsProgressTrackerItemEkoBinding in
            // `renderProgressTrackers`, so this layout and that binding must match.
            setLayout(R.layout.view_offer_details_progress_tracker_item_eko)
            offNestedScrollingOnRecycler()
        }
    }

    /**
     * The same button opens the barcode for coupons, so subscribers get clicks for both meanings.
     */
    fun activeButtonClicks(): Observable<Any> = RxView.clicks(binding.activateButton).throttle()

    fun leftActionImageClicks(): Observable<Any> = RxView.clicks(binding.detailsBackButton).throttle()

    fun render(state: EkoOfferDetailsViewState) {
        // Every state other than LOADING, including failures, hides the skeleton and shows the
        // content.
        when (state.loadingStateOffer) {
            Architecture.CLMLoadingState.LOADING -> {
                binding.offerDetailsMainLayout.visibility = View.GONE
                binding.appbar.visibility = View.GONE
                binding.skeletonLayout.visibility = View.VISIBLE
                binding.skeletonLayout.startShimmer()
            }
            else -> {
                binding.offerDetailsMainLayout.visibility = View.VISIBLE
                binding.appbar.visibility = View.VISIBLE
                binding.skeletonLayout.visibility = View.GONE
                binding.skeletonLayout.stopShimmer()

                val offer = state.offer
                val coupon = state.coupon

                // An offer takes precedence when both are present. When neither is present, the
                // views keep whatever they showed before.
                if (offer != null) {
                    renderOffer(offer)
                } else if (coupon != null) {
                    renderCoupon(coupon)
                }
            }
        }
    }

    private fun renderOffer(offer: Offer) {
        imageRenderer.render(
            binding.detailsImage,
            offer.largeImageId,
            R.drawable.placeholder_eko,
            false
        )
        binding.toolbar.setTitle(offer.name)
        binding.offerName.text = offer.name
        if (offer.categoryName.isNullOrEmpty()) binding.offerCategory.visibility = View.GONE else binding.offerCategory.run {
            visibility = View.VISIBLE
            text = offer.categoryName
        }

        // The offer must be an EkoOffer; any other Offer subtype throws ClassCastException here.
        renderProgressTrackers(offer as EkoOffer)

        // Only a null description hides the block; an empty string still shows it, unlike the
        // coupon path.
        offer.description?.let {
            binding.offerDetails.run {
                visibility = View.VISIBLE
                setHtmlValue(it)
            }
        } ?: run { binding.offerDetails.visibility = View.GONE }

        // An accepted offer with a complete date shows "valid until" in brand style with
        // "formatted date time (time left)". An accepted offer without a complete date falls
        // through to the end-date branch.
        val date = if (offer.acceptedByUser && offer.completeDate != null) {
            val dateTimeLeft = offer.completeDate?.let {
                val dateTime = dateFormatter.formatDateTime(it)
                val timeLeft = timeLeftFormatter.getTimeLeft(context, it, ShowWithoutSeconds(showDays = false))
                "$dateTime ($timeLeft)"
            } ?: ""
            binding.dateLabel.setStyle(EkoLabelStyles.FOOTNOTE_REGULAR_BRAND_PRIMARY)
            binding.dateLabel.text = context.getString(R.string.labels_offer_detail_valid_until)
            dateTimeLeft
        } else {
            val endDate = offer.endDate?.let { dateFormatter.formatDate(it) } ?: ""
            binding.dateLabel.setStyle(EkoLabelStyles.FOOTNOTE_REGULAR_PRIMARY_TEXT_STYLE)
            binding.dateLabel.text = context.getString(R.string.labels_offer_detail_end_date)
            endDate
        }
        // An empty result hides the whole row, for example a non-accepted offer with no end date.
        if (date.isNotEmpty()) {
            binding.dateLayout.visibility = View.VISIBLE
            binding.dateTime.text = date
        } else binding.dateLayout.visibility = View.GONE

        // The two conditions cover every combination. Only an interactive, not yet accepted offer
        // shows the activate button; all others show the activated view.
        if (offer.interactive && !offer.acceptedByUser) {
            binding.buttonLayout.visibility = View.VISIBLE
            binding.activateButton.visibility = View.VISIBLE
            binding.activatedRoot.root.visibility = View.GONE
        } else if (!offer.interactive || offer.interactive && offer.acceptedByUser) {
            binding.buttonLayout.visibility = View.VISIBLE
            binding.activatedRoot.root.visibility = View.VISIBLE
            binding.activateButton.visibility = View.GONE
        }
    }

    fun renderProgressTrackers(offer: EkoOffer) {
        // With no trackers the list is hidden and no renderable is set.
        if (offer.progressTrackers.isEmpty()) binding.progressTrackerList.visibility = View.GONE else {
            binding.progressTrackerList.visibility = View.VISIBLE
            binding.progressTrackerList.render(object : Architecture.CLMListView.Renderable {
                // The size is fixed from the list at render time; the renderable reads the same
                // offer's list in `bindView`.
                override var size: Int = offer.progressTrackers.size

                override fun bindView(view: View, position: Int) {
                    val pt = offer.progressTrackers[position]
                    with(ViewOfferDetailsProgressTrackerItemEkoBinding.bind(view)) {
                        progressTrackerName.text = pt.name
                        // The maximum first: progress is clamped to the maximum the bar has when it is set.
                        progressTracker.max = pt.maxValue.toInt()
                        // Both values are truncated by toInt, so fractional progress is dropped on
                        // the bar but kept in the text labels.
                        progressTracker.progress = pt.currentValue.toInt()
                        progressTrackerCurrentValue.text = pt.currentValue.toString()
                        progressTrackerMaxValue.text = "/${pt.maxValue}"
                        // Float division, for example current 3 and max 4 gives 0.75 times 100,
                        // which is 75 and is shown with a percent suffix. A zero maximum yields
                        // Infinity or NaN rather than an exception.
                        val value = (pt.currentValue.toFloat() / pt.maxValue)*100
                        progressTrackerPercentageValue.text = ClmTextUtils.getNumberFormattedString(
                            value, "0.00",
                            suffix = "%",
                            maxFractionDigits = 0, withSpace = false, trimZeros = true
                        )
                    }
                }
            })
        }
    }

    private fun renderCoupon(coupon: Coupon) {
        // Falls back to the small image when there is no large one; no placeholder is passed here,
        // unlike the offer path.
        imageRenderer.render(binding.detailsImage, coupon.largeImageId ?: coupon.smallImageId)
        binding.toolbar.setTitle(coupon.typeName ?: "")
        binding.offerName.text = coupon.typeName
        binding.offerCategory.visibility = View.GONE

        // Coupons always show the action button, relabelled for the barcode, and never the
        // activated view.
        binding.activatedRoot.root.visibility = View.GONE
        binding.buttonLayout.visibility = View.VISIBLE
        binding.activateButton.run {
            visibility = View.VISIBLE
            setText(R.string.labels_coupon_detail_barcode_button)
        }

        // The info block appears for every status except issued.
        if (coupon.status != Coupon.COUPON_STATUS_ISSUED) binding.infoLayout.visibility = View.VISIBLE else binding.infoLayout.visibility = View.GONE

        if (coupon.expiryDate != null) {
            binding.dateLayout.visibility = View.VISIBLE
            // The formatted expiry date is embedded in the label string itself.
            binding.dateLabel.text = context.getString(
                R.string.labels_coupon_detail_end_date,
                dateFormatter.formatDate(coupon.expiryDate)
            )
        } else binding.dateLayout.visibility = View.GONE

        // Both null and empty descriptions hide the block here.
        if (coupon.description.isNullOrEmpty()) binding.offerDetails.visibility = View.GONE else binding.offerDetails.run {
            visibility = View.VISIBLE
            setHtmlValue(coupon.description)
        }
    }

    fun setStatusBarTransparent() {
        // Requires `inject` to have set the fragment. If the fragment has no activity, nothing
        // changes.
        baseFragment.activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.transparent)
    }

    fun revertStatusBarColor() {
        baseFragment.activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.background_color)
    }

    private fun setStatusBarHeight() {
        // Looks up the platform's status bar height dimension; an id of 0 means it was not found
        // and the margins stay unchanged.
        val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resId)

            (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
                // Shifts the toolbar and back button down by the status bar height so they sit
                // below that area.
                topMargin += statusBarHeight
            }

            (binding.detailsBackButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin += statusBarHeight
            }
        }
    }
}
