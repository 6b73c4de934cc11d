/*
 * Shows the details of one reward on a CoordinatorLayout screen and sends user actions to
 * EkoSrbRewardDetailsPresenter. onFinishInflate binds the layout, inject builds the presenter from
 * a fragment-scoped ViewModel and the fragment arguments, and init wires the app bar, toolbar and
 * three lists. Each render call draws from a view state: a shimmer skeleton while loading, or the
 * image pager, texts, progress tracker, price plans, wishlist icons and related rewards. Actions
 * go back to the presenter through direct calls or the throttled click Observables. presenter and
 * imageRenderer are lateinit and set only in inject, so inject must run before any click handler
 * fires or any list binds.
 */
package com.talronor.clm.mobile.eko.srb.redemption.reward.details

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.PagerSnapHelper
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ItemPricePlanSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ItemRelatedRewardSrbBinding
import com.talronor.clm.mobile.eko.srb.databinding.ScreenRewardDetailsSrbBinding
import com.talronor.clm.mobile.eko.util.style.EkoProgressBarStyles
import com.talronor.clm.mobile.eko.databinding.ItemRewardImageBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.util.getCustomerAvailablePricePlans
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.io.Serializable
import me.relex.circleindicator.CircleIndicator2

@SuppressLint("ViewConstructor")
class EkoSrbRewardDetailsScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr),
    Architecture.Screen<EkoSrbRewardDetailsPresenter>,
    BaseView {
    companion object {
        /**
         * Navigation point keyed by this screen's layout resource.
         */
        val ENTRY =
            Architecture.Navigator.NavigationPoint(R.layout.screen_reward_details_srb)
    }

    /**
     * Assigned only in inject; every click handler and list callback reads it, so none of them may
     * run before inject.
     */
    override lateinit var presenter: EkoSrbRewardDetailsPresenter
    /**
     * Kept only to reach the hosting activity's window in the status bar methods; calling those
     * before inject throws UninitializedPropertyAccessException.
     */
    private lateinit var baseFragment: BaseFragment

    /**
     * Bound in onFinishInflate, so no init or render step may run before inflation completes.
     */
    private lateinit var binding: ScreenRewardDetailsSrbBinding
    /**
     * Set after the first renderPricePlans call so later renders don't stack another divider
     * decoration on the price plan list. The divider style chosen then is kept even if a later
     * state has a different number of plans.
     */
    private var initDivider = false

    /**
     * Resolved from the injector when the view is constructed, not in inject.
     */
    private val dateFormatter: ClmDateFormatter = context.injector().instance()

    /**
     * Bound to the fragment in inject and used to load both pager images and related reward
     * images.
     */
    internal lateinit var imageRenderer: ImageRenderer

    private var timeLeftFormatter: TimeLeftFormatter? = null
    /**
     * Created in initImageList; until then it is null and renderImageList skips attaching the
     * indicator.
     */
    private var snapHelper: PagerSnapHelper? = null
    private var circleIndicator: CircleIndicator2? = null

    /**
     * Number of related reward cards that fit across the screen. The fraction makes part of the
     * next card show at the edge.
     */
    private val horizontalItemsVisibleCount = 2.1
    private var singleItemWidth: Int? = null
    /**
     * Cache for getMultiItemWidth; null until the first related reward view is created.
     */
    private var multiItemWidth: Int? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds the already inflated children of this view; it must come after
        // super.onFinishInflate so the children exist.
        binding = ScreenRewardDetailsSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        baseFragment = fragment
        // Falls back to a default RewardDetailsArgs when the fragment has no arguments or no entry
        // under OBJECT_ID, so the factory always gets a Serializable.
        val args: Serializable = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) ?: RewardContract.RewardDetailsArgs("",false)
        val parametrizedViewModelFactory = ParametrizedViewModelFactory(fragment.requireActivity().application, args)
        // Scoped to the fragment, so the same ViewModel instance is returned for that fragment
        // while it lives, and the factory passes it the args.
        val viewModel = ViewModelProvider(fragment, parametrizedViewModelFactory)[EkoSrbRewardDetailsViewModel::class.java]
        // Besides the view and ViewModel, the presenter gets two injector instances resolved by
        // type, plus an event handler and resolver resolved with this view as the CustomView
        // argument.
        presenter = EkoSrbRewardDetailsPresenter(this, viewModel,
            context.injector().instance(), context.injector().instance(),
            uiEventHandler = context.injector().with(this as Architecture.CustomView).instance(),
            uiEventResolver = context.injector().with(this as Architecture.CustomView).instance()
        )
        // Resolved with the fragment as argument so image loading is tied to that fragment.
        imageRenderer = context.injector().with<Fragment>(fragment).instance()
        timeLeftFormatter = context.injector().instance()
    }

    override fun init() {
        super.init()
        // Runs first and adds the status bar height to margins with +=, so calling init more than
        // once would add it again.
        setStatusBarHeight()
        initAppBar()
        initToolbar()
        initImageList()
        initPricePlanList()
        initSameCategoryRewardList()
    }

    private fun initToolbar() {
        // The toolbar icon and the header image both add the main reward to the wishlist. Only one
        // of them is on screen at a time, depending on the app bar offset.
        binding.toolbar.setOnThirdRightIconClick { presenter.addMainRewardToWishlist() }
        binding.detailsRightActionImage.setOnDebouncedClickListener { presenter.addMainRewardToWishlist() }
    }

    private fun initAppBar() {
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar: AppBarLayout, verticalOffset: Int ->
            val seekPosition = appbar.totalScrollRange.toFloat() + verticalOffset
            // verticalOffset runs from 0 when expanded down to -totalScrollRange when fully
            // collapsed. With a range of 300 and offset -300 the sum is 0: the toolbar shows and
            // the header fades out. With offset -120 the sum is 180: the toolbar is gone and the
            // header is opaque.
            if(seekPosition==0f) {
                binding.toolbar.visibility = View.VISIBLE
                binding.header.alpha = 0f
            } else {
                binding.toolbar.visibility = View.GONE
                binding.header.alpha = 1f
            }
        })
    }

    private fun initImageList() {
        binding.detailsImageList.toggleSkeletonOrientantionMode()
        binding.detailsImageList.setLayout(com.talronor.clm.mobile.eko.R.layout.item_reward_image)
        binding.detailsImageList.toggleOrientantionMode()
        binding.detailsImageList.offNestedScrollingOnRecycler()
        // Makes the image list settle on one image per fling. The helper is kept so
        // renderImageList can hand it to the circle indicator.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(binding.detailsImageList.recyclerView)
        circleIndicator = binding.indicator
    }

    private fun initPricePlanList() {
        binding.rewardPricePlan.setLayout(R.layout.item_price_plan_srb)
        binding.rewardPricePlan.offNestedScrollingOnRecycler()
    }

    private fun initSameCategoryRewardList() {
        binding.relatedRewardsList.setLayout(R.layout.item_related_reward_srb)
        binding.relatedRewardsList.toggleOrientantionMode()
        binding.relatedRewardsList.offNestedScrollingOnRecycler()
    }

    /**
     * Exposed as RxView click streams passed through the core throttle extension, not as
     * listeners. The subscriber decides what a buy or back click does.
     */
    fun buyButtonClicks(): Observable<Any> = RxView.clicks(binding.buyButton).throttle()
    fun leftActionImageClicks(): Observable<Any> = RxView.clicks(binding.detailsBackButton).throttle()

    /**
     * LOADING swaps the content and app bar for a shimmering skeleton. Any other loading state
     * hides the skeleton and shows the content.
     */
    fun render(state: EkoSrbRewardDetailsViewState) {
        when (state.loadingState) {
            Architecture.CLMLoadingState.LOADING -> {
                binding.rewardDetailsMainLayout.visibility = View.GONE
                binding.appbar.visibility = View.GONE
                binding.skeletonLayout.visibility = View.VISIBLE
                binding.skeletonLayout.startShimmer()
            }
            else -> {
                binding.rewardDetailsMainLayout.visibility = View.VISIBLE
                binding.appbar.visibility = View.VISIBLE
                binding.skeletonLayout.visibility = View.GONE
                binding.skeletonLayout.stopShimmer()
                // With a null reward the skeleton is hidden, but nothing is redrawn, so views keep
                // whatever an earlier render put in them.
                state.reward?.let {
                    renderReward(state)
                    renderIconWishlist(it, state.isLoggedIn)
                    renderRelatedRewards(state)
                }
            }
        }
    }

    private fun renderReward(state: EkoSrbRewardDetailsViewState) {
        // Order inside: images, name and category, description, progress tracker, price plans,
        // then end date. The category and description views are hidden when their value is null or
        // empty.
        state.reward?.let { reward ->
            renderImageList(reward)
            binding.toolbar.setTitle(reward.name)
            binding.rewardName.text = reward.name
            if (reward.categoryName.isNullOrEmpty()) {
                binding.rewardCategory.visibility = View.GONE
            } else {
                binding.rewardCategory.visibility = View.VISIBLE
                binding.rewardCategory.text = reward.categoryName
            }
            if (reward.description.isNullOrEmpty()) {
                binding.rewardDetails.visibility = View.GONE
            } else {
                binding.rewardDetails.visibility = View.VISIBLE
                // Description is rendered as HTML, not plain text.
                binding.rewardDetails.setHtmlValue(reward.description)
            }
            renderProgressTracker(state)
            renderPricePlans(state)
            // A null end date gives an empty string, which hides the whole date row below. The
            // label text is set either way.
            val dateTime = if (reward.endDate != null) dateFormatter.formatDate(reward.endDate!!) else ""
            binding.dateLabel.text = context.getString(R.string.labels_reward_detail_end_date)
            if (dateTime.isNotEmpty()) {
                binding.dateLayout.visibility = View.VISIBLE
                binding.dateTime.text = dateTime
            } else {
                binding.dateLayout.visibility = View.GONE
            }
            // The button row is hidden on every render of a loaded reward.
            binding.buttonLayout.visibility = View.GONE
        }
    }

    private fun renderImageList(reward: Reward) {
        binding.detailsImageList.render(object : Architecture.CLMListView.Renderable {
            // One page per large image id. An empty list gives an empty pager.
            override val size = reward.largeImagesId.size
            override fun bindView(view: View, position: Int) {
                val viewBinding = ItemRewardImageBinding.bind(view)
                imageRenderer.render(viewBinding.itemImage, reward.largeImagesId[position], com.talronor.clm.mobile.eko.R.drawable.placeholder_eko, false)
            }
        })
        // Runs on every render, so the indicator is attached to the recycler again each time the
        // reward is drawn.
        if (snapHelper != null && circleIndicator != null) {
            circleIndicator!!.attachToRecyclerView(binding.detailsImageList.recyclerView, snapHelper!!)
        }
    }

    private fun renderProgressTracker(state: EkoSrbRewardDetailsViewState) {
        // Same plan list as renderPricePlans: DYNAMIC plans removed, then sorted by points
        // descending. sortedByDescending puts null points last, so first() is the highest-priced
        // plan whenever any plan has points. Example: 500, null, 200 becomes 500, 200, null.
        val pricePlans = state.reward?.getCustomerAvailablePricePlans()
            ?.filter { it.paymentVariant != RewardContract.RewardPaymentVariant.DYNAMIC.code }
            ?.sortedByDescending { it.points } ?: emptyList()
        if (pricePlans.isNotEmpty()) {
            binding.progressTrackerLayout.visibility = View.VISIBLE
            // Shown only when the balance parses as a Long and the top plan has points. Example:
            // balance "300" against a top plan of 500 gives max 500, progress 300, SECONDARY
            // style. Balance "600" gives progress 0 with the FULL style. A non-numeric balance
            // hides the tracker.
            if (state.balance.value.toLongOrNull() != null && pricePlans.first().points != null ) {
                binding.progressTrackerLayout.visibility = View.VISIBLE
                binding.progressTracker.max = pricePlans.first().points!!.toInt()
                if(pricePlans.first().points!!.toInt() > state.balance.value.toInt()) {
                    binding.progressTracker.progress = state.balance.value.toInt()
                    binding.progressTracker.style = EkoProgressBarStyles.SECONDARY
                }
                else {
                    binding.progressTracker.progress = 0
                    binding.progressTracker.style = EkoProgressBarStyles.FULL
                }
            } else {
                binding.progressTrackerLayout.visibility = View.GONE
            }
        } else {
            binding.progressTrackerLayout.visibility = View.GONE
        }
    }

    private fun renderPricePlans(state: EkoSrbRewardDetailsViewState) {
        val pricePlans = state.reward?.getCustomerAvailablePricePlans()
            ?.filter { it.paymentVariant != RewardContract.RewardPaymentVariant.DYNAMIC.code }
            ?.sortedByDescending { it.points } ?: emptyList()
        // Plans can be changed only when there are at least two and notRedeemableOnline is not
        // true. A null flag counts as redeemable.
        val pricePlansEditable = state.reward?.notRedeemableOnline != true && pricePlans.size > 1
        // The divider is added only once, on the first render
        if (!initDivider) {
            // With several plans every item gets a divider (skipLastItems 0). With one or none,
            // the last item is skipped, so a single plan shows no divider.
            if (pricePlans.size > 1) {
                binding.rewardPricePlan.addItemDecoration(
                    HorizontalDividerItemDecoration(
                        context,
                        R.drawable.divider_horizontal_eko,
                        false,
                        skipLastItems = 0)
                )
            } else {
                binding.rewardPricePlan.addItemDecoration(
                    HorizontalDividerItemDecoration(
                        context,
                        R.drawable.divider_horizontal_eko,
                        false,
                        skipLastItems = 1
                    )
                )
            }
            initDivider = true
        }
        binding.rewardPricePlan.render(object : Architecture.CLMListView.Renderable {
            override val size = pricePlans.size
            override fun onCreateView(view: View, viewType: Int) {
                val viewBinding = ItemPricePlanSrbBinding.bind(view)
                // The radio button itself ignores taps. Selection goes through onItemClick on the
                // whole row, which checks pricePlansEditable.
                viewBinding.pricePlanRadioButton.getRadioButton().isClickable = false
            }
            override fun bindView(view: View, position: Int) {
                val viewBinding = ItemPricePlanSrbBinding.bind(view)
                // A missing default currency sign is passed as an empty string. The row is checked
                // when its code matches the active plan code.
                renderPricePlan(viewBinding, pricePlans[position], state.activePricePlan?.code, state.defaultCurrencySign ?: "", pricePlansEditable)
            }
            override fun onItemClick(item: View, position: Int) {
                if (pricePlansEditable) {
                    // The presenter receives the PricePlan object from the filtered, sorted list,
                    // not an index.
                    presenter.onChangePricePlanClicked(pricePlans[position])
                }
            }
        })
    }

    private fun renderPricePlan(label: ItemPricePlanSrbBinding, pricePlan: PricePlan, selectedPricePlanCode: String?, defaultCurrencySign: String, radioButtonActive: Boolean) {
        // An empty pointType is passed as null with the generic points sign as its label.
        // Otherwise the type and its pointTypeName are passed.
        val pricedText = EkoRedemptionUtil.renderPriceText(
            context,
            pricePlan.points,
            pricePlan.pointType.ifEmpty { null },
            if (pricePlan.pointType.isEmpty()) context.getString(R.string.labels_common_points_sign) else pricePlan.pointTypeName,
            pricePlan.money,
            defaultCurrencySign,
            true,
            true,
            1.4f
        )
        label.pricePlanValue.setText(pricedText, TextView.BufferType.SPANNABLE)
        if (radioButtonActive) {
            label.pricePlanRadioButton.visibility = View.VISIBLE
            // A null selected code checks no row, since no plan code equals null here.
            label.pricePlanRadioButton.getRadioButton().isChecked =
                pricePlan.code == selectedPricePlanCode
        } else {
            label.pricePlanRadioButton.visibility = View.GONE
        }
        // Only payment variant "I" shows a description. Discount type "P" formats the value with a
        // "%" suffix and no space, "C" with the currency sign. Any other type leaves the
        // description visible but empty.
        if (pricePlan.paymentVariant == "I") {
            label.pricePlanDescription.visibility = View.VISIBLE
            label.pricePlanDescription.text = when (pricePlan.discountType) {
                "P" -> context.getString(
                    R.string.labels_reward_detail_price_plan_points_and_discounts_info,
                    ClmTextUtils.getNumberFormattedString(pricePlan.discountValue, suffix = "%", withSpace = false)
                )
                "C" -> context.getString(
                    R.string.labels_reward_detail_price_plan_points_and_discounts_info,
                    ClmTextUtils.getNumberFormattedString(pricePlan.discountValue, suffix = defaultCurrencySign)
                )
                else -> ""
            }
        }
        else {
            label.pricePlanDescription.visibility = View.GONE
        }
    }

    private fun renderIconWishlist(reward: Reward, isLoggedIn: Boolean) {
        // Header image and toolbar icon are switched together so the collapsed and expanded states
        // match.
        if (reward.isInWishlist) {
            binding.detailsRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
            binding.toolbar.setThirdRightCustomIcon(ContextCompat.getDrawable(context, R.drawable.ic_wishlist_on))
        } else {
            binding.detailsRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
            binding.toolbar.setThirdRightCustomIcon(ContextCompat.getDrawable(context, R.drawable.ic_wishlist_off))
        }
    }

    private fun renderRelatedRewards(state: EkoSrbRewardDetailsViewState) {
        val items = state.sameCategoryRewards
        // An empty list hides the section, but the list is still rendered with size 0 below.
        if (items.isNotEmpty()) {
            binding.relatedRewardsRoot.visibility = View.VISIBLE
        }
        else binding.relatedRewardsRoot.visibility = View.GONE
        binding.relatedRewardsList.render(object : Architecture.CLMListView.Renderable {
            override val size = items.size
            override fun onCreateView(view: View, viewType: Int) {
                // Each created card gets the fixed width from getMultiItemWidth so about 2.1 cards
                // fit across the screen.
                view.layoutParams.width = getMultiItemWidth()
            }
            override fun bindView(view: View, position: Int) {
                val viewBinding = ItemRelatedRewardSrbBinding.bind(view)
                // The balance is parsed per bind; a non-numeric balance passes null, which hides
                // the item's tracker.
                renderRelatedRewardItem(viewBinding, items[position], state.defaultCurrencySign, state.isLoggedIn, state.balance.value.toLongOrNull())
            }
            override fun onItemClick(item: View, position: Int) {
                // Related rewards are opened by code through the presenter.
                presenter.toRewardDetails(items[position].code)
            }
        })
    }

    private fun renderRelatedRewardItem(label: ItemRelatedRewardSrbBinding, reward: Reward, defaultCurrencySign: String?, isLoggedIn: Boolean, pointsBalance: Long?) {
        imageRenderer.render(label.itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)
        label.itemTitle.text = reward.name
        // Set on every bind because rows are recycled; the lambda captures the reward for this
        // position.
        label.itemRightActionImage.setOnDebouncedClickListener { presenter.addRewardToWishlist(reward) }
        if (reward.isInWishlist) {
            label.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
        }
        else {
            label.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
        }
        // Takes the first available plan as returned, without the DYNAMIC filter or sorting used
        // for the main reward. Without one the price is cleared.
        val pricePlan = reward.getCustomerAvailablePricePlans().firstOrNull()
        // Cleared first so a recycled row without a plan does not keep the previous reward's
        // price.
        label.itemPrice.text = ""
        if (pricePlan != null) {
            val pricedText = EkoRedemptionUtil.renderPriceText(
                context,
                pricePlan.points,
                pricePlan.pointType.ifEmpty { null },
                if (pricePlan.pointType.isEmpty()) context.getString(R.string.labels_common_points_sign) else pricePlan.pointTypeName,
                pricePlan.money,
                defaultCurrencySign,
                true
            )
            label.itemPrice.setText(pricedText, TextView.BufferType.SPANNABLE)
            // Same tracker rule as the main reward, but measured against this item's first plan
            // rather than the highest-priced one.
            if (pointsBalance != null && pricePlan.points != null) {
                label.itemProgressTracker.visibility = View.VISIBLE
                label.itemProgressTracker.max = pricePlan.points!!.toInt()
                if(pricePlan.points!!.toInt() > pointsBalance.toInt()) {
                    label.itemProgressTracker.progress = pointsBalance.toInt()
                    label.itemProgressTracker.style = EkoProgressBarStyles.SECONDARY
                }
                else {
                    label.itemProgressTracker.progress = 0
                    label.itemProgressTracker.style = EkoProgressBarStyles.FULL
                }
            } else {
                label.itemProgressTracker.visibility = View.GONE
            }
        } else {
            label.itemProgressTracker.visibility = View.GONE
        }
    }

    fun setStatusBarTransparent() {
        // With no activity or window attached this does nothing.
        baseFragment.activity?.window?.let {
            it.statusBarColor = ContextCompat.getColor(context, R.color.transparent)
        }
    }

    fun revertStatusBarColor() {
        baseFragment.activity?.window?.let {
            it.statusBarColor = ContextCompat.getColor(context, R.color.background_color)
        }
    }

    private fun setStatusBarHeight() {
        // Looks up the platform status_bar_height dimen by name. A result of 0 means not found,
        // and all margins are left unchanged.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            val statusBarHeight = resources.getDimensionPixelSize(resourceId)

            val toolbarParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            // Adds to the margin from the layout, pushing the toolbar, back button and wishlist
            // image below a transparent status bar.
            toolbarParams.topMargin += statusBarHeight

            val leftActionImageParams = binding.detailsBackButton.layoutParams as ConstraintLayout.LayoutParams
            leftActionImageParams.topMargin += statusBarHeight

            val rightActionImageParams = binding.detailsRightActionImage.layoutParams as ConstraintLayout.LayoutParams
            rightActionImageParams.topMargin += statusBarHeight
        }
    }

    /**
     * Screen width minus 40dp, divided by 2.1 and truncated. Example: 1080 px wide at density 3
     * gives (1080 - 120) / 2.1 = 457.1, so 457 px. The first result is cached, so later width
     * changes are not picked up.
     */
    private fun getMultiItemWidth(): Int =
        multiItemWidth ?: ((this.context.resources.displayMetrics.widthPixels - CLMResourcesResolver.convertDpToPx(40, this.context)) / horizontalItemsVisibleCount).toInt().also {
            multiItemWidth = it
        }
}
