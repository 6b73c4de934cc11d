/*
 * Shows one reward's detail page as a custom view that a fragment inflates and then hands to
 * inject, which builds the presenter and the image renderer. After inflation the init methods set
 * up the app bar, toolbar and three lists once. The presenter pushes each
 * EkoRewardDetailsViewState into render, which switches between the shimmer and the content and
 * then fills the image pager, price plans, wishlist icons and related rewards. Clicks go back the
 * other way: wishlist taps and plan or related-reward row taps call the presenter directly, while
 * the buy and back buttons are exposed as throttled Observables. inject must run before render or
 * any status-bar method, since those read lateinit fields it sets.
 */
package com.talronor.clm.mobile.eko.redemption.reward.presentation.detail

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
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemPricePlanEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemRelatedRewardEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemRewardImageBinding
import com.talronor.clm.mobile.eko.databinding.ScreenRewardDetailsEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoRedemptionUtil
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
import me.relex.circleindicator.CircleIndicator2

/**
 * Acts as both the layout root and the screen contract, so the presenter talks to this view for
 * rendering and for click streams.
 */
class EkoRewardDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CoordinatorLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoRewardDetailsPresenter>, BaseView
{
    // Set only in inject; the toolbar click lambdas read it lazily at click time, so registering
    // them during inflation is fine.
    override lateinit var presenter: EkoRewardDetailsPresenter
    private lateinit var binding: ScreenRewardDetailsEkoBinding
    private lateinit var baseFragment: BaseFragment
    internal lateinit var imageRenderer: ImageRenderer
    private val dateFormatter: ClmDateFormatter = context.injector.instance()
    // Nullable and filled from the injector in inject.
    private var timeLeftFormatter: TimeLeftFormatter? = null
    // Makes sure the price plan divider decoration is added once per view instance, not on every
    // render.
    private var initDivider = false
    private var snapHelper: PagerSnapHelper? = null
    private var circleIndicator: CircleIndicator2? = null
    // Cache for getMultiItemWidth, filled on its first call.
    private var multiItemWidth: Int? = null
    private var singleItemWidth: Int? = null
    // Related-reward cards are sized so that this many fit in the usable screen width, leaving
    // part of the next card in view.
    private val horizontalItemsVisibleCount = 2.1

    // binding must be bound first, because every init step below, including the status bar offset,
    // reads views through it.
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenRewardDetailsEkoBinding.bind(this)
        setStatusBarHeight()
        initAppBar()
        initToolbar()
        initImageList()
        initPricePlanList()
        initSameCategoryRewardList()
    }

    // Must run before the first render: it sets presenter, baseFragment and imageRenderer, which
    // are lateinit or needed by render.
    override fun inject(fragment: BaseFragment) {
        baseFragment = fragment
        // The ViewModel is scoped to the fragment, so it survives while the fragment does; with no
        // serialized argument it falls back to RewardDetailsArgs with an empty code and false.
        presenter = EkoRewardDetailsPresenter(
            view = this,
            viewModel = ViewModelProvider(
                fragment,
                ParametrizedViewModelFactory(
                    application = fragment.requireActivity().application,
                    params = fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID)
                        ?: RewardContract.RewardDetailsArgs("", false)
                )
            )[EkoRewardDetailsViewModel::class.java],
            router = context.injector.instance(),
            navigator = context.injector.instance(),
            uiEventHandler = context.injector.with(this as Architecture.CustomView).instance(),
            uiEventResolver = context.injector.with(this as Architecture.CustomView).instance(),
        )
        // The renderer is bound to the fragment, so image loads follow that fragment rather than
        // the bare context.
        imageRenderer = context.injector.with(fragment as Fragment).instance()
        timeLeftFormatter = context.injector.instance()
    }

    // The expanded header icon and the collapsed toolbar icon both add the main reward to the
    // wishlist, so either bar state offers the same action.
    private fun initToolbar() {
        with(binding) {
            toolbar.setOnThirdRightIconClick { presenter.addMainRewardToWishlist() }
            detailsRightActionImage.setOnDebouncedClickListener { presenter.addMainRewardToWishlist() }
        }
    }

    private fun initAppBar() {

        // The sum is zero only when the bar is fully collapsed. For example, with a scroll range
        // of 300 an offset of -300 gives 0, so the toolbar shows and the header fades out; at -299
        // or higher the toolbar is gone and the header is fully opaque.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if ((appBarLayout.totalScrollRange + verticalOffset).toFloat() == 0f) {
                binding.toolbar.visibility = View.VISIBLE
                binding.header.alpha = 0f
            } else {
                binding.toolbar.visibility = View.GONE
                binding.header.alpha = 1f
            }

        })
    }

    // The order of the orientation toggles around setLayout is kept as is, since each call changes
    // the list's mode.
    private fun initImageList() {
        binding.detailsImageList.apply {
            toggleSkeletonOrientantionMode()
            setLayout(R.layout.item_reward_image)
            toggleOrientantionMode()
            offNestedScrollingOnRecycler()
        }

        // PagerSnapHelper makes the image list stop on one image per swipe; the same helper is
        // later given to the circle indicator so the dots follow the snapped position.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(binding.detailsImageList.recyclerView)
        circleIndicator = binding.indicator
    }

    private fun initPricePlanList() {
        binding.rewardPricePlan.apply {
            setLayout(R.layout.item_price_plan_eko)
            offNestedScrollingOnRecycler()
        }
    }

    // Only the layout and orientation are set here; the card width is applied per item in
    // renderRelatedRewards.
    private fun initSameCategoryRewardList() {
        binding.relatedRewardsList.apply {
            setLayout(R.layout.item_related_reward_eko)
            toggleOrientantionMode()
            offNestedScrollingOnRecycler()
        }
    }

    // Both streams are throttled so rapid repeated taps reach the presenter as fewer events.
    fun buyButtonClicks(): Observable<Any> = RxView.clicks(binding.buyButton).throttle()

    fun leftActionImageClicks(): Observable<Any> = RxView.clicks(binding.detailsBackButton).throttle()


    // While loading, content and app bar are hidden and the shimmer runs. Otherwise the shimmer
    // stops, and content is refreshed only if a reward is present, so a non-loading state with a
    // null reward leaves whatever was drawn before.
    fun render(state: EkoRewardDetailsViewState) {
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) {
            binding.rewardDetailsMainLayout.visibility = View.GONE
            binding.appbar.visibility = View.GONE
            binding.skeletonLayout.apply {
                visibility = View.VISIBLE
                startShimmer()
            }
        } else {
            binding.rewardDetailsMainLayout.visibility = View.VISIBLE
            binding.appbar.visibility = View.VISIBLE
            binding.skeletonLayout.apply {
                visibility = View.GONE
                stopShimmer()
            }
            state.reward?.let {
                renderReward(state)
                renderIconWishlist(it, state.isLoggedIn)
                renderRelatedRewards(state)
            }
        }
    }

    // Each optional field hides its own view when empty, so stale text from an earlier reward is
    // never left visible.
    private fun renderReward(state: EkoRewardDetailsViewState) {
        state.reward?.let { reward ->
            renderImageList(reward)
            binding.toolbar.setTitle(reward.name)
            binding.rewardName.text = reward.name
            if (reward.categoryName.isNullOrEmpty().not()) {
                binding.rewardCategory.visibility = View.VISIBLE
                binding.rewardCategory.text = reward.categoryName
            } else {
                binding.rewardCategory.visibility = View.GONE
            }
            if (reward.description.isNullOrEmpty().not()) {
                binding.rewardDetails.visibility = View.VISIBLE
                binding.rewardDetails.setHtmlValue(reward.description)
            } else {
                binding.rewardDetails.visibility = View.GONE
            }

            renderPricePlans(state)

            // A null end date becomes an empty string, which hides the whole date row below.
            val dataValue = reward.endDate?.let { dateFormatter.formatDate(it) }.orEmpty()

            binding.dateLabel.text = context.getString(R.string.labels_reward_detail_end_date)

            if (dataValue.isNotEmpty()) {
                binding.dateLayout.visibility = View.VISIBLE
                binding.dateTime.text = dataValue
            } else {
                binding.dateLayout.visibility = View.GONE
            }

            // The buy area needs both a selected plan and the reward not being flagged
            // notRedeemableOnline; either one missing hides it.
            if (state.activePricePlan != null && reward.notRedeemableOnline.not()) {
                binding.buttonLayout.visibility = View.VISIBLE
            } else {
                binding.buttonLayout.visibility = View.GONE
            }
        }
    }

    // Binds one page per large image id; an empty id list gives an empty pager. The indicator is
    // re-attached after each render so its dot count matches the new list.
    private fun renderImageList(reward: Reward) {
        binding.detailsImageList.render(object : Architecture.CLMListView.Renderable {
            override val size = reward.largeImagesId.size

            override fun bindView(view: View, position: Int) {
                with(ItemRewardImageBinding.bind(view)) {
                    imageRenderer.render(itemImage, reward.largeImagesId[position], R.drawable.placeholder_eko, false)
                }
            }
        })
        snapHelper?.let {
            circleIndicator?.attachToRecyclerView(binding.detailsImageList.recyclerView, it)
        }
    }

    // Plans come from the customer-available set with the DYNAMIC payment variant removed, so
    // indexes below refer to this filtered list.
    private fun renderPricePlans(state: EkoRewardDetailsViewState) {
        val pricePlans = state.reward?.getCustomerAvailablePricePlans()
            .orEmpty()
            .filter { it.paymentVariant != RewardContract.RewardPaymentVariant.DYNAMIC.code }

        // Reads as (not notRedeemableOnline, or true when reward is null) and more than one plan.
        // For example two plans on an online-redeemable reward give true; a single plan always
        // gives false, which hides the radio and ignores row clicks.
        val pricePlansEditable = state.reward?.notRedeemableOnline?.not() ?: true && pricePlans.size > 1

        // The plan count at the first render decides the divider setup: more than one plan uses
        // skipLastItems 0, otherwise 1. Later renders keep that first choice even if the count
        // changes.
        if (initDivider.not()) {
            if (pricePlans.size > 1) {
                binding.rewardPricePlan.addItemDecoration(HorizontalDividerItemDecoration(context, R.drawable.divider_horizontal_eko, includeFirst = false, skipLastItems = 0))
            } else {
                binding.rewardPricePlan.addItemDecoration(HorizontalDividerItemDecoration(context, R.drawable.divider_horizontal_eko, includeFirst = false, skipLastItems = 1))
            }
            initDivider = true
        }

        binding.rewardPricePlan.render(object : Architecture.CLMListView.Renderable {
            override val size = pricePlans.size

            // The radio itself is made non-clickable so selection changes only through the row
            // click, which goes through the presenter.
            override fun onCreateView(view: View, viewType: Int) {
                with(ItemPricePlanEkoBinding.bind(view)) {
                    pricePlanRadioButton.getRadioButton().isClickable = false
                }
            }

            // The checked plan is matched by code against the state's active plan, not by
            // position.
            override fun bindView(view: View, position: Int) {
                with(ItemPricePlanEkoBinding.bind(view)) {
                    val pricePlan = pricePlans[position]
                    val selectedPricePlanCode = state.activePricePlan?.code
                    renderPricePlan(this, pricePlan, selectedPricePlanCode, state.defaultCurrencySign.orEmpty(), pricePlansEditable)
                }
            }

            override fun onItemClick(item: View, position: Int) {
                if (pricePlansEditable) {
                    presenter.onChangePricePlanClicked(pricePlans[position])
                }

            }
        })
    }

    // Fills one price plan row. radioButtonActive decides whether the selection radio is shown at
    // all.
    internal fun renderPricePlan(
        view: ItemPricePlanEkoBinding,
        pricePlan: PricePlan,
        selectedPricePlanCode: String?,
        defaultCurrencySign: String,
        radioButtonActive: Boolean,
    ) {
            // An empty point type is passed as null with the common points label as its name;
            // otherwise the plan's own type and name are used.
            view.pricePlanValue.setText(
                EkoRedemptionUtil.renderPriceText(
                    context = context,
                    points = pricePlan.points,
                    pointType = if (pricePlan.pointType.isNullOrEmpty()) null else pricePlan.pointType,
                    pointTypeName = if (pricePlan.pointType.isNullOrEmpty())
                        context.getString(R.string.labels_common_points_sign)
                    else
                        pricePlan.pointTypeName,
                    money = pricePlan.money,
                    defaultCurrencySign = defaultCurrencySign,
                    useBrand = true,
                    overwriteBold = true,
                    pointsTextSizeMultiplier = 1.4f
                ),
                TextView.BufferType.SPANNABLE
            )

        if (radioButtonActive) {
            view.pricePlanRadioButton.visibility = View.VISIBLE
            view.pricePlanRadioButton.getRadioButton().isChecked = pricePlan.code == selectedPricePlanCode
        } else {
            view.pricePlanRadioButton.visibility = View.GONE
        }

        // Only plans with payment variant "I" show a description line; all others hide it.
        if (pricePlan.paymentVariant == "I") {
            view.pricePlanDescription.visibility = View.VISIBLE
            // "P" formats the discount with a percent suffix and no space, "C" with the currency
            // sign; any other discount type leaves the line visible but empty.
            val info = when (pricePlan.discountType) {
                "P" -> context.getString(
                    R.string.labels_reward_detail_price_plan_points_and_discounts_info,
                    ClmTextUtils.getNumberFormattedString(
                        pricePlan.discountValue,
                        suffix = "%",
                        withSpace = false
                    )
                )

                "C" -> context.getString(
                    R.string.labels_reward_detail_price_plan_points_and_discounts_info,
                    ClmTextUtils.getNumberFormattedString(
                        pricePlan.discountValue,
                        suffix = defaultCurrencySign
                    )
                )

                else -> ""
            }
            view.pricePlanDescription.text = info
        } else {
            view.pricePlanDescription.visibility = View.GONE
        }
    }

    // Sets the same on or off icon on both the header image and the collapsed toolbar so the two
    // stay in step.
    private fun renderIconWishlist(reward: Reward, isLoggedIn: Boolean) {
        if (reward.isInWishlist) {
            binding.detailsRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
            binding.toolbar.setThirdRightCustomIcon(ContextCompat.getDrawable(context, R.drawable.ic_wishlist_on))
        } else {
            binding.detailsRightActionImage.setImageResource(R.drawable.ic_wishlist_off)
            binding.toolbar.setThirdRightCustomIcon(ContextCompat.getDrawable(context, R.drawable.ic_wishlist_off))
        }
    }

    // The section root is hidden when the list is empty, but the list is still rendered with size
    // zero so no old items remain.
    private fun renderRelatedRewards(state: EkoRewardDetailsViewState) {
        val sameCategoryRewards = state.sameCategoryRewards

        if (sameCategoryRewards.isNotEmpty()) {
            binding.relatedRewardsRoot.visibility = View.VISIBLE
        } else {
            binding.relatedRewardsRoot.visibility = View.GONE
        }
        binding.relatedRewardsList.apply {
            render(object : Architecture.CLMListView.Renderable {
                override val size = sameCategoryRewards.size

                override fun onCreateView(view: View, viewType: Int) {
                    // Width is set once when a card view is created and keeps that size when
                    // recycled.
                    view.layoutParams.width = getMultiItemWidth()
                }

                override fun bindView(view: View, position: Int) {
                    with(ItemRelatedRewardEkoBinding.bind(view)) {
                        val reward = sameCategoryRewards[position]
                        renderRelatedRewardItem(this, reward, state.defaultCurrencySign, state.isLoggedIn)
                    }
                }

                // Opens the details of the tapped related reward through the presenter, using its
                // code.
                override fun onItemClick(item: View, position: Int) {
                    val reward = sameCategoryRewards[position]
                    presenter.toRewardDetails(reward.code)
                }
            })
        }
    }

    // Fills one related-reward card: image, title, optional category, wishlist toggle and price.
    internal fun renderRelatedRewardItem(
        view: ItemRelatedRewardEkoBinding,
        reward: Reward,
        defaultCurrencySign: String?,
        isLoggedIn: Boolean
    ) {
        with(view) {
            imageRenderer.render(itemImage, reward.theBestImageId, R.drawable.placeholder_eko, false)
            itemTitle.text = reward.name
            if (reward.categoryName.isNullOrEmpty().not()) {
                itemCategory.visibility = View.VISIBLE
                itemCategory.text = reward.categoryName
            } else {
                itemCategory.visibility = View.GONE
            }

            // The listener is replaced on each bind so a recycled card always acts on the reward
            // it currently shows.
            itemRightActionImage.setOnDebouncedClickListener { presenter.addRewardToWishlist(reward) }

            if (reward.isInWishlist) view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_on)
            else view.itemRightActionImage.setImageResource(R.drawable.ic_wishlist_off)

            // Only the first available plan is shown as the price. With none, the price text is
            // cleared on this bind.
            val price = reward.getCustomerAvailablePricePlans().firstOrNull()

            if (price != null) {
                view.itemPrice.setText(
                    EkoRedemptionUtil.renderPriceText(
                        context = context,
                        points = price.points,
                        pointType = if (price.pointType.isNullOrEmpty()) null else price.pointType,
                        pointTypeName = if (price.pointType.isNullOrEmpty())
                            context.getString(R.string.labels_common_points_sign)
                        else
                            price.pointTypeName,
                        money = price.money,
                        defaultCurrencySign = defaultCurrencySign,
                        useBrand = true,
                    ),
                    TextView.BufferType.SPANNABLE
                )
            } else {
                view.itemPrice.text = ""
            }
        }
    }

    // Both status bar methods go through baseFragment, so they need inject first; with no attached
    // activity they do nothing.
    fun setStatusBarTransparent() {
        baseFragment.activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.transparent)
    }

    fun revertStatusBarColor() {
        baseFragment.activity?.window?.statusBarColor = ContextCompat.getColor(context, R.color.background_color)
    }

    // Looks up the platform status bar height by name; if found, the toolbar and both header
    // buttons are pushed down by it. It adds to the current margins, so it is meant to run once,
    // from onFinishInflate.
    private fun setStatusBarHeight() {
        resources.apply {
            val statusBarHeightResourceId = getIdentifier("status_bar_height", "dimen", "android")
            if (statusBarHeightResourceId > 0) {
                val statusBarHeight = getDimensionPixelSize(statusBarHeightResourceId)
                ((binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).topMargin) += statusBarHeight
                ((binding.detailsBackButton.layoutParams as ConstraintLayout.LayoutParams).topMargin) += statusBarHeight
                ((binding.detailsRightActionImage.layoutParams as ConstraintLayout.LayoutParams).topMargin) += statusBarHeight
            }
        }
    }

    // Computed once and reused. Example: a 1080 px wide screen with 40 dp equal to 110 px gives
    // (1080 - 110) / 2.1 = 461.9, stored as 461.
    internal fun getMultiItemWidth() = multiItemWidth ?: ((context.resources.displayMetrics.widthPixels - CLMResourcesResolver.convertDpToPx(40, context)) / horizontalItemsVisibleCount).toInt().also { multiItemWidth = it }

    companion object {
        /**
         * Navigation entry that points at this screen's layout.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_reward_details_eko)
    }

}
