/*
 * Implements the basket checkout view as a ConstraintLayout. After inflation it binds its layout,
 * sets the toolbar title and sets up the basket list with an empty-state placeholder that holds a
 * tappable link. inject obtains the presenter, which then drives the screen by calling render with
 * a view state snapshot. render enables or disables the checkout button, updates the currency
 * symbol, chooses whether the loading skeleton, button, error text or total is shown, rebinds the
 * list rows and writes the order total. User actions go back to the presenter: throttled checkout
 * clicks as an Observable, row deletes, stepper quantity changes and the placeholder link.
 */
package com.talronor.clm.mobile.eko.redemption.basket

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemBasketCheckoutEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenBasketCheckoutEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoPriceRenderer
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.components.CLMStepper
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.data.BasketItem
import com.talronor.clm.mobileapp.redemption.basket.data.BasketPointBalance
import com.talronor.clm.mobileapp.redemption.reward.RewardContract
import com.talronor.clm.mobileapp.redemption.reward.data.model.PricePlan
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

@SuppressLint("ViewConstructor")
open class EkoBasketCheckoutScreen
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), BasketContract.BasketCheckoutView {

    companion object {

        /**
         * Navigation point keyed by this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_basket_checkout_eko)
    }

    private lateinit var binding: ScreenBasketCheckoutEkoBinding
    // Assigned only in inject; a link tap, delete or quantity change before that throws
    // UninitializedPropertyAccessException.
    override lateinit var presenter: BasketContract.BasketCheckoutPresenter
    // Resolved from the injector at construction, using the view's own context as the argument.
    private val imageRenderer: ImageRenderer = context.injector.with(context).instance()
    // Shared by the order total and every row; render overwrites its defaultCurrencySymbol on each
    // call.
    var priceRenderer = EkoPriceRenderer(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every render and display method reads binding, so none of them may run before inflation
        // finishes.
        binding = ScreenBasketCheckoutEkoBinding.bind(this)
        initToolbar()
        initList()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.labels_basket_checkout_title)
    }

    private fun initList() {
        // Stable ids work together with getItemId in renderBasketItems, which derives each id from
        // the basket item's id.
        binding.basketCheckoutList.setHasStableIds(true)
        binding.basketCheckoutList.setLayout(R.layout.item_basket_checkout_eko)
        binding.basketCheckoutList.setEmptyStatePlaceholderDrawable(R.drawable.empty_basket)
        binding.basketCheckoutList.setEmptyStatePlaceholderText(
            createEmptyPlaceholderSpannableText(),
            TextView.BufferType.SPANNABLE
        )
        binding.basketCheckoutList.emptyPlaceholderImageView.isClickable = true
        // Without LinkMovementMethod the ClickableSpan in the placeholder text would never receive
        // taps.
        binding.basketCheckoutList.emptyPlaceholderTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    // Open so subclasses can supply other text. The link label is formatted into the full
    // placeholder sentence, and then only that label's range is made clickable.
    open fun createEmptyPlaceholderSpannableText(): CharSequence {
        val linkText = context.getString(R.string.labels_basket_checkout_format_reward_catalog)

        val fullText = context.getString(
            R.string.labels_basket_checkout_format_emptyBasketPlaceholder,
            linkText
        )

        // Taps forward to the presenter. The label is drawn underlined in the secondary colour, on
        // top of the default link styling from super.
        fun createSpannable() = object : ClickableSpan() {
            override fun onClick(widget: View) {
                presenter.onRewardsTitleClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, R.color.secondary_color)
            }
        }

        val linkSpannable = createSpannable()
        val spannable = SpannableString(fullText)
        // If the formatted sentence does not contain the label, start is -1 and the guard below
        // skips the span, so plain text is shown. Example: a 14-character label found at index 20
        // gives a span over 20 to 34.
        val start = fullText.indexOf(linkText)
        val end = start + linkText.length
        if (start >= 0 && end <= fullText.length) {
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the label is not added to
            // the link.
            spannable.setSpan(linkSpannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    override fun init() {
        // nothing
    }

    override fun inject(fragment: BaseFragment) {
        val injector = context.injector
        val viewWithFragment: Pair<BasketContract.BasketCheckoutView, Fragment> = this to fragment

        // The injector builds the presenter from the pair of this view and the hosting fragment.
        presenter = injector.with(viewWithFragment).instance()
    }

    override fun checkoutClicks(): Observable<Any> {
        // Button clicks pass through the project's throttle extension before the presenter
        // receives them.
        return RxView.clicks(binding.basketCheckoutButton).throttle()
    }

    // Order matters. The button is enabled first so that an error in renderDataState can disable
    // it again; with the order reversed, an error would leave the button enabled. The currency
    // symbol is also set before any row or the total is formatted.
    override fun render(state: BasketContract.BasketCheckoutViewState) {
        setButtonEnabled(state.basketItems.isNotEmpty())
        updatePriceRenderer(state)
        renderDataState(state)
        renderBasketItems(state)
        renderTransactionPriceDetails(state)
        // An empty basket hides the whole bottom area (button and summary).
        if (state.basketItems.isEmpty()) {
            binding.basketCheckoutBottomLayout.visibility = View.GONE
        } else {
            binding.basketCheckoutBottomLayout.visibility = View.VISIBLE
        }
    }

    private fun updatePriceRenderer(state: BasketContract.BasketCheckoutViewState) {
        // A null symbol becomes an empty string.
        priceRenderer.defaultCurrencySymbol = state.defaultCurrencySymbol ?: ""
    }

    private fun renderDataState(state: BasketContract.BasketCheckoutViewState){
        val basketTransaction = state.basketTransaction
        // The branches are checked in order. The loading skeleton appears only for non-guests, so
        // a guest in LOADING falls through to the transaction or fallback branch.
        when {
            state.dataState == BasketContract.BasketCheckoutDataState.LOADING && !state.isGuest -> {
                displayProgressButton()
            }

            basketTransaction != null -> {
                val isDisplayDefaultButton = state.basketItems.isNotEmpty()
                renderDataReadyState(basketTransaction, isDisplayDefaultButton, state.isGuest)
            }

            else -> {
                hideProgressButtons(state.isGuest)
            }
        }
    }

    private fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.basketCheckoutButton.setButtonEnabled()
        } else {
            binding.basketCheckoutButton.setButtonDisabled()
        }
    }

    // A non-blank transaction error wins over the regular button. Otherwise the regular button is
    // shown only when the basket has items.
    private fun renderDataReadyState(
        transaction: BasketContract.BasketTransactionForScreen,
        isDisplayButton: Boolean,
        isGuest: Boolean
    ) {
        val errorMessage = transaction.errorMessage
        when {
            errorMessage.isNullOrBlank().not() -> {
                // The not-blank check above rules out null, so !! cannot throw here.
                displayErrorMessage(errorMessage!!)
            }
            isDisplayButton -> {
                displayRegularButton()
            }
            else -> {
                hideProgressButtons(isGuest)
            }
        }
    }

    private fun renderTransactionPriceDetails(state: BasketContract.BasketCheckoutViewState) {
        val transaction = state.basketTransaction

        // Without a transaction the price text is left as it was last set.
        transaction?.let {
            val totalPrice = priceRenderer.renderPrice(transaction.moneyPrice, transaction.pointBalancesPrice)
            binding.basketSummaryOrderDetailsLayout.basketPrice.setText(
                    totalPrice,
                    TextView.BufferType.SPANNABLE
            )
        }
    }

    private fun renderBasketItems(state: BasketContract.BasketCheckoutViewState) {
        // The adapter closes over this state snapshot, so positions always index the list passed
        // to this render call.
        binding.basketCheckoutList.render(
            object : Architecture.CLMListView.Renderable {
                override val size = state.basketItems.size

                override fun getItemId(position: Int): Long = state.basketItems[position].id.hashCode().toLong()

                override fun bindView(view: View, position: Int) {
                    val itemBinding = ItemBasketCheckoutEkoBinding.bind(view)
                    val item = state.basketItems[position]
                    renderReward(itemBinding, item)
                    renderQuantity(itemBinding, item)
                    renderPricePlanForItem(itemBinding, item)
                }

                // The swipe button's row position selects the item that the presenter is asked to
                // delete.
                override fun onSwipeLayoutButtonClick(item: View, itemPos: Int, childPos: Int) {
                    val basketItem = state.basketItems[itemPos]
                    presenter.onDeleteClicked(basketItem)
                }
            }
        )
    }


    // Picks the price plan whose code equals the basket item's id. When there is no reward or no
    // such plan, the row's price views are left untouched.
    fun renderPricePlanForItem(view: ItemBasketCheckoutEkoBinding, item: BasketItem) {
        val pricePlan: PricePlan? = item.reward?.pricePlans?.firstOrNull {
            item.id == it.code
        }

        if (pricePlan != null) {
            // DYNAMIC plans price from the user-set amounts; other plans use the fixed money and
            // points. Null amounts count as 0. Example: quantity 3 with 200 points per package
            // gives a total of 600 points.
            val totalPrice = if (pricePlan.paymentVariant == RewardContract.RewardPaymentVariant.DYNAMIC.code)
                priceRenderer.renderSimplePrice(
                        moneyPrice = item.quantity * (pricePlan.moneyDynamicPricePlanUserSetting ?: 0.0),
                        pointsPrice = BasketPointBalance(
                                item.quantity * (pricePlan.pointsDynamicPricePlanUserSetting ?: 0L),
                                pricePlan.pointType,
                                pricePlan.pointType.isBlank(),
                                pricePlan.pointTypeName
                        ),
                        isSigned = true,
                        isBackgroundNotEmpty = true,
                        labelSizeMultiplier = 1.4f
                )
            else
                priceRenderer.renderSimplePrice(
                        moneyPrice = item.quantity * (pricePlan.money ?: 0.0),
                        pointsPrice = BasketPointBalance(
                                item.quantity * (pricePlan.points ?: 0L),
                                pricePlan.pointType,
                                pricePlan.pointType.isBlank(),
                                pricePlan.pointTypeName
                        ),
                        isSigned = true,
                        isBackgroundNotEmpty = true,
                        labelSizeMultiplier = 1.4f
                )
            // The single-package price, with the same variant choice and null handling as the
            // total.
            val pricePerPackage = if (pricePlan.paymentVariant == RewardContract.RewardPaymentVariant.DYNAMIC.code)
                priceRenderer.renderSimplePrice(
                        moneyPrice = pricePlan.moneyDynamicPricePlanUserSetting ?: 0.0,
                        pointsPrice = BasketPointBalance(
                                pricePlan.pointsDynamicPricePlanUserSetting ?: 0L,
                                pricePlan.pointType,
                                pricePlan.pointType.isBlank(),
                                pricePlan.pointTypeName
                        ),
                        isSigned = true,
                        isBackgroundNotEmpty = true,
                        labelSizeMultiplier = 1.4f
                )
            else
                priceRenderer.renderSimplePrice(
                        moneyPrice = pricePlan.money ?: 0.0,
                        pointsPrice = BasketPointBalance(
                                pricePlan.points ?: 0L,
                                pricePlan.pointType,
                                pricePlan.pointType.isBlank(),
                                pricePlan.pointTypeName
                        ),
                        isSigned = true,
                        isBackgroundNotEmpty = true,
                        labelSizeMultiplier = 1.4f
                )
            // Only quantities above 1 show "quantity x per-package price", for example "3 x"
            // followed by the 200-point price. The string template turns the rendered price into
            // plain text. Otherwise the label is cleared so a recycled row keeps no earlier text.
            if (item.quantity > 1) {
                val rewardPrice = "${item.quantity} x $pricePerPackage"
                view.basketItemRewardPrice.text = rewardPrice
            } else {
                view.basketItemRewardPrice.text = ""
            }
            view.basketItemSummary.setText(totalPrice, TextView.BufferType.SPANNABLE)
        }
    }

    // With a null reward, the name and image keep whatever this recycled row last showed.
    fun renderReward(view: ItemBasketCheckoutEkoBinding, item: BasketItem) {
        val reward: Reward? = item.reward
        if (reward != null) {
            view.basketItemRewardName.text = reward.name
            imageRenderer.render(
                    view = view.basketItemRewardImage,
                    imageReferenceId = reward.images.getOrNull(0)?.imageId,
                    placeholderDrawableId = R.drawable.placeholder_eko
            )
        }
    }

    internal fun renderQuantity(view: ItemBasketCheckoutEkoBinding, item: BasketItem) {
        // The listener is removed before step is set, so setting the value cannot reach a listener
        // left from this or an earlier bound item.
        view.basketItemQuantityStepper.listener = null
        view.basketItemQuantityStepper.step = item.quantity
        view.basketItemQuantityStepper.listener =
                object : CLMStepper.Listener {
                    // Captures the item bound in this pass, so changes report against the row's
                    // current basket item.
                    override fun onValueChanged(value: Int) {
                        presenter.onQuantityChanged(item, value)
                    }
                }
    }

    // Loading state: the skeleton replaces the button and the error is hidden. The total's
    // visibility is left unchanged.
    private fun displayProgressButton() {
        binding.basketCheckoutLoadingSkeletonButton.visibility = View.VISIBLE
        binding.basketCheckoutButton.visibility = View.GONE
        binding.basketSummaryOrderDetailsLayout.basketCheckoutErrorText.visibility = View.GONE
    }

    open fun displayRegularButton() {
        binding.basketCheckoutLoadingSkeletonButton.visibility = View.GONE
        binding.basketCheckoutButton.visibility = View.VISIBLE
        binding.basketSummaryOrderDetailsLayout.basketCheckoutErrorText.visibility = View.GONE
        binding.basketSummaryOrderDetailsLayout.basketCheckoutTotal.visibility = View.VISIBLE
    }

    // Guests never see the total. Non-guests see it whenever no error is shown.
    private fun hideProgressButtons(isGuest: Boolean) {
        binding.basketCheckoutLoadingSkeletonButton.visibility = View.GONE
        binding.basketCheckoutButton.visibility = View.VISIBLE
        binding.basketSummaryOrderDetailsLayout.basketCheckoutErrorText.visibility = View.GONE
        if (isGuest)
            binding.basketSummaryOrderDetailsLayout.basketCheckoutTotal.visibility = View.GONE
        else
            binding.basketSummaryOrderDetailsLayout.basketCheckoutTotal.visibility = View.VISIBLE
    }

    // Disables checkout. INVISIBLE keeps the total's space in the layout while the error text
    // takes over, unlike GONE.
    open fun displayErrorMessage(message: String) {
        binding.basketCheckoutLoadingSkeletonButton.visibility = View.GONE
        binding.basketCheckoutButton.visibility = View.VISIBLE
        setButtonEnabled(false)
        binding.basketSummaryOrderDetailsLayout.basketCheckoutTotal.visibility = View.INVISIBLE
        binding.basketSummaryOrderDetailsLayout.basketCheckoutErrorText.text = message
        binding.basketSummaryOrderDetailsLayout.basketCheckoutErrorText.visibility = View.VISIBLE
    }

    // Empty; an empty basket is shown through the list placeholder and the bottom area that render
    // hides.
    override fun showEmptyBasketMessage() {
    }

}
