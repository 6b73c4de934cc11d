/*
 * Shows the basket summary screen: the overall transaction price, a list of basket items with
 * their quantity and price, and a stream of order-button clicks. The view inflates itself and must
 * be bound in onFinishInflate before render runs. It must also receive inject before the presenter
 * is used. Each render first stores the state's currency symbol in the shared price renderer, then
 * writes the transaction total, then redraws the item list. Every row works out its price from the
 * reward price plan whose code matches the item id.
 */
package com.talronor.clm.mobile.eko.redemption.basket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemBasketSummaryEkoBinding
import com.talronor.clm.mobile.eko.databinding.ScreenBasketSummaryEkoBinding
import com.talronor.clm.mobile.eko.redemption.util.EkoPriceRenderer
import com.talronor.clm.mobileapp.core.Architecture.CLMListView.Renderable
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.redemption.basket.BasketContract.BasketSummaryPresenter
import com.talronor.clm.mobileapp.redemption.basket.BasketContract.BasketSummaryView
import com.talronor.clm.mobileapp.redemption.basket.BasketContract.BasketSummaryViewState
import com.talronor.clm.mobileapp.redemption.basket.data.BasketItem
import com.talronor.clm.mobileapp.redemption.basket.data.BasketPointBalance
import com.talronor.clm.mobileapp.redemption.reward.RewardContract.RewardPaymentVariant
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

class EkoBasketSummaryScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), BasketSummaryView {

    /**
     * Resolved from the injector using this view's context, and kept for loading reward images
     * into the rows.
     */
    private val imageRenderer = injector(context).with(context).instance<ImageRenderer>()
    /**
     * Assigned in onFinishInflate; render or orderClicks called before inflation ends will throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenBasketSummaryEkoBinding
    override lateinit var presenter: BasketSummaryPresenter
    /**
     * One instance serves both the total and every row, so whatever currency symbol was last set
     * applies to all prices drawn afterwards.
     */
    private val priceRenderer = EkoPriceRenderer(context)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenBasketSummaryEkoBinding.bind(this)
        initToolbar()
        initList()
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.labels_basket_summary_title)
    }

    private fun initList() {
        binding.basketSummaryList.hasStableIds = true
        binding.basketSummaryList.setLayout(R.layout.item_basket_summary_eko)
    }

    override fun init() {
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The presenter is resolved with a pair holding this view and the owning fragment.
        presenter = injector(context).with(Pair<BasketSummaryView, Fragment>(this, fragment)).instance<BasketSummaryPresenter>()
    }

    override fun render(state: BasketSummaryViewState) {
        // Must run first so the total and the item prices below use the currency symbol from this
        // state, not the previous one.
        updatePriceRenderer(state)
        renderTransactionPriceDetails(state)
        renderBasketItems(state.basketItems)
    }

    private fun updatePriceRenderer(state: BasketSummaryViewState) {
        // A null symbol is stored as an empty string rather than keeping the old one.
        priceRenderer.defaultCurrencySymbol = state.defaultCurrencySymbol ?: ""
    }

    private fun renderTransactionPriceDetails(state: BasketSummaryViewState) {
        // With no transaction, the price text keeps whatever an earlier render set.
        state.basketTransaction?.let { transaction ->
            val price = priceRenderer.renderPrice(transaction.moneyPrice, transaction.pointBalancesPrice)
            binding.basketSummaryOrderDetailsLayout.basketPrice.setText(price, TextView.BufferType.SPANNABLE)
        }
    }

    private fun renderBasketItems(items: List<BasketItem>) {
        // A fresh Renderable is built per render; its size is fixed from the list passed in, so
        // rows map one-to-one to items by position.
        binding.basketSummaryList.render(object : Renderable {
            override val size: Int = items.size

            override fun bindView(view: View, position: Int) {
                ItemBasketSummaryEkoBinding.bind(view).also { setter ->
                    val item: BasketItem = items[position]
                    renderReward(setter, item)
                    renderPricePlanForItem(setter, item)
                }
            }

        })
    }

    private fun renderReward(view: ItemBasketSummaryEkoBinding, item: BasketItem) {
        item.reward?.let { reward ->
            view.basketItemRewardName.text = reward.name
            // Uses the first image id, or null when the reward has no images, and passes the
            // placeholder drawable alongside.
            imageRenderer.render(view.basketItemRewardImage, reward.images.getOrNull(0)?.imageId, R.drawable.placeholder_eko)
        }
        // Quantity is written even when the item has no reward.
        view.basketItemQuantity.text = context.getString(R.string.labels_basket_summary_quantity, item.quantity.toString())
    }

    fun renderPricePlanForItem(view: ItemBasketSummaryEkoBinding, item: BasketItem) {
        // Only the plan whose code equals the item id is used; when there is no reward or no
        // match, both price fields keep their previous text.
        item.reward?.pricePlans?.find { it.code == item.id }?.let { pricePlan ->
            val rewardPrice = if (pricePlan.paymentVariant == RewardPaymentVariant.DYNAMIC.code) {
                priceRenderer.renderSimplePrice(
                    item.quantity * (pricePlan.moneyDynamicPricePlanUserSetting ?: 0.0),
                    BasketPointBalance(
                        balance = item.quantity * (pricePlan.pointsDynamicPricePlanUserSetting ?: 0L),
                        type = pricePlan.pointType,
                        defaultCurrency = pricePlan.pointType.isBlank(),
                        name = pricePlan.pointTypeName
                    ),
                    showMoneySymbol = true,
                    showPointNames = true,
                    textMultiplier = 1.4f
                )
            } else {
                priceRenderer.renderSimplePrice(
                    item.quantity * (pricePlan.money ?: 0.0),
                    BasketPointBalance(
                        balance = item.quantity * (pricePlan.points ?: 0L),
                        type = pricePlan.pointType,
                        defaultCurrency = pricePlan.pointType.isBlank(),
                        name = pricePlan.pointTypeName
                    ),
                    showMoneySymbol = true,
                    showPointNames = true,
                    textMultiplier = 1.4f
                )
            }
            // Same variant choice as above, but without multiplying, so this is the price of one
            // unit.
            val singlePrice = if (pricePlan.paymentVariant == RewardPaymentVariant.DYNAMIC.code) {
                priceRenderer.renderSimplePrice(
                    pricePlan.moneyDynamicPricePlanUserSetting ?: 0.0,
                    BasketPointBalance(
                        balance = pricePlan.pointsDynamicPricePlanUserSetting ?: 0L,
                        type = pricePlan.pointType,
                        defaultCurrency = pricePlan.pointType.isBlank(),
                        name = pricePlan.pointTypeName
                    ),
                    showMoneySymbol = true,
                    showPointNames = true,
                    textMultiplier = 1.4f
                )
            } else {
                priceRenderer.renderSimplePrice(
                    pricePlan.money ?: 0.0,
                    BasketPointBalance(
                        balance = pricePlan.points ?: 0L,
                        type = pricePlan.pointType,
                        defaultCurrency = pricePlan.pointType.isBlank(),
                        name = pricePlan.pointTypeName
                    ),
                    showMoneySymbol = true,
                    showPointNames = true,
                    textMultiplier = 1.4f
                )
            }
            // Quantity 3 shows "3 x " followed by the unit price; for a quantity of 1 or less the
            // line is cleared.
            if (item.quantity > 1) {
                view.basketItemRewardPrice.text = "${item.quantity} x $singlePrice"
            } else {
                view.basketItemRewardPrice.text = ""
            }
            view.basketItemSummary.setText(rewardPrice, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Throttled so rapid taps on the order button are not all forwarded to the presenter.
     */
    override fun orderClicks(): Observable<Any> = RxView.clicks(binding.basketSummaryButton).throttle()

    /**
     * This screen offers no comment, address, invoice or payment controls, so these streams never
     * emit.
     */
    override fun commentClicks(): Observable<Any> = Observable.never()

    override fun addressChangeClicks(): Observable<Any> = Observable.never()

    override fun invoiceAddressClicks(): Observable<Any> = Observable.never()

    override fun paymentChangeClicks(): Observable<Any> = Observable.never()

    companion object {

        // Navigation entry tied to this screen's layout.
        val ENTRY = NavigationPoint(R.layout.screen_basket_summary_eko)
    }
}
