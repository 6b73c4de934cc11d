/*
 * Shows the details of one loyalty transaction as a custom layout that is inflated from XML and
 * driven by a presenter. inject() reads the transaction id from the fragment's arguments and
 * builds the presenter around a fragment-scoped view model. It also resolves the router, the event
 * handler, analytics, the image renderer and the date formatter from the context injector.
 * onFinishInflate() binds the layout and sets up the toolbar and the five lists. After that,
 * render() turns each view state into the header, the product list and the general-information
 * sections, and each section is shown only when it has data. binding must exist before render() or
 * receiptClicks() is called, and dateFormatter from inject() must exist before a transaction with
 * a date is rendered.
 */
package com.talronor.clm.mobile.eko.transaction.details

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ItemTransactionPointsBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionProductEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionReceivedCouponBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionTransferPointsProductEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionUsedCouponBinding
import com.talronor.clm.mobile.eko.databinding.ScreenTransactionDetailsEkoBinding
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.util.extension.getTransactionTypeImageRes
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.getLocalString
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.transaction.data.model.IssuedCoupon
import com.talronor.clm.mobileapp.transaction.data.model.Product
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import com.talronor.clm.mobileapp.transaction.data.model.TransactionPointBalance
import com.talronor.clm.mobileapp.transaction.data.model.UsedCoupon
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlin.math.abs

open class EkoTransactionDetailsScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoTransactionDetailsPresenter>, BaseView {

    /**
     * Assigned in onFinishInflate(). Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenTransactionDetailsEkoBinding

    private var imageRenderer : ImageRenderer? = null

    override lateinit var presenter: EkoTransactionDetailsPresenter

    /**
     * Resolved in inject() by the tag "transactionDetailsDateFormatter", so it is a specific
     * binding and not the injector's default ClmDateFormatter.
     */
    protected lateinit var dateFormatter: ClmDateFormatter

    companion object {
        /**
         * Navigation target for this screen, keyed by the layout that inflates it.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_transaction_details_eko)
    }

    override fun inject(fragment: BaseFragment) {
        // If the fragment has no arguments, or the OBJECT_ID key is missing, the id falls back to
        // 0L and is still passed to the factory.
        val transactionId = fragment.arguments?.getLong(BaseFragment.OBJECT_ID) ?: 0L
        val viewModelFactory = ParametrizedViewModelFactory(fragment.requireActivity().application, transactionId)
        // The provider is scoped to the fragment, so a later inject() with the same fragment gets
        // the same view model instance back.
        val viewModel = ViewModelProvider(fragment, viewModelFactory).get(EkoTransactionDetailsViewModel::class.java)
        val router = context.injector().instance<Architecture.Router>()
        // The event handler is resolved with this view as its argument, so it is bound to this
        // screen instance.
        val eventHandler = context.injector().with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        val analytics = context.injector().instance<ClmAnalytics>()
        presenter = EkoTransactionDetailsPresenter(this, viewModel, router, eventHandler, analytics)
        imageRenderer = context.injector().with<Fragment>(fragment).instance<ImageRenderer>()
        dateFormatter = context.injector().instance("transactionDetailsDateFormatter")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before initTitle() and initLists(), because both read binding.
        binding = ScreenTransactionDetailsEkoBinding.bind(this)
        initTitle()
        initLists()
    }

    private fun initTitle() {
        binding.toolbar.setTitle(R.string.labels_transaction_details_title)
    }

    private fun initLists() {
        binding.transactionProductList.apply {
            // There are four view types, a header and an item, each in a plain and a
            // points-transfer variant. getViewTypeForPos in renderProductList picks among them per
            // row.
            setViewTypes(listOf(
                Architecture.CLMListView.ViewType(EkoTransactionContract.HEADER_TYPE, R.layout.item_header_transaction_product_eko),
                Architecture.CLMListView.ViewType(EkoTransactionContract.HEADER_TYPE_TRANSFER_POINTS, R.layout.item_header_transaction_transfer_points_product_eko),
                Architecture.CLMListView.ViewType(EkoTransactionContract.ITEM_TYPE, R.layout.item_transaction_product_eko),
                Architecture.CLMListView.ViewType(EkoTransactionContract.ITEM_TYPE_TRANSFER_POINTS, R.layout.item_transaction_transfer_points_product_eko)
            ))
            setNestedScrollingEnabled(false)
        }
        binding.transactionUsedCouponsList.apply {
            // Unlike the product list, the coupon and points lists each use a single item layout
            // and no view-type table.
            setLayout(R.layout.item_transaction_used_coupon)
            setNestedScrollingEnabled(false)
        }
        binding.transactionReceivedCouponsList.apply {
            setLayout(R.layout.item_transaction_received_coupon)
            setNestedScrollingEnabled(false)
        }
        binding.transactionRedeemdPointsList.apply {
            // The redeemed and gained points lists share one item layout. They differ only in how
            // renderRedeemdPoints and renderGainedPoints format the sign.
            setLayout(R.layout.item_transaction_points)
            setNestedScrollingEnabled(false)
        }
        binding.transactionGainedPointsList.apply {
            setLayout(R.layout.item_transaction_points)
            setNestedScrollingEnabled(false)
        }
    }

    open fun render(state: EkoTransactionDetailsViewState) {
        // While the state is loading, or has no transaction, the method returns before touching
        // any view, so whatever was rendered last stays on screen.
        if (state.loadingState == Architecture.CLMLoadingState.LOADING) return
        val transaction = state.transaction ?: return
        renderHeader(transaction, state.location)
        // A null language code becomes an empty string, which is passed on to getLocalString for
        // the points label.
        renderProductList(transaction, state.langCode ?: "", state.currencies)
        renderReceipt(transaction)
        renderGeneralInformation(transaction, state.currencies)
    }

    private fun renderHeader(transaction: Transaction, location: Location?) {
        binding.apply {
            transactionImage.setImageResource(transaction.getTransactionTypeImageRes())
            transactionType.setText(transaction.typeName)
            // An empty location name leaves the view's current text as it is, rather than clearing
            // it.
            if (transaction.locationName.isNotEmpty()) {
                transactionLocationName.setText(transaction.locationName)
            }
            location?.address?.let {
                // For example, city "C", street "S" and postAddress "" give "C, S " with a
                // trailing space. A city with no street and no post address sets nothing, and the
                // previous text stays.
                if (it.city != "" && (it.street != "" || it.postAddress != "")) {
                    transactionLocationAddress.setText("${it.city}, ${it.street} ${it.postAddress}")
                } else if (it.street != "" || it.postAddress != "") {
                    transactionLocationAddress.setText("${it.street} ${it.postAddress}")
                }
            }
        }
    }

    private fun renderProductList(transaction: Transaction, langCode: String, currencies: List<Currency>) {
        // Hiding the layout does not skip the list: render() below still runs, with size 0.
        val hideProducts = transaction.products.isEmpty()
        if (hideProducts) {
            binding.transactionProductListLayout.visibility = View.GONE
        } else {
            binding.transactionProductListLayout.visibility = View.VISIBLE
        }

        // A named transferee or transferor marks a points transfer
        val transferPointsType = !transaction.transfereeFirstName.isNullOrEmpty()
                || !transaction.transfereeLastName.isNullOrEmpty()
                || !transaction.transferorFirstName.isNullOrEmpty()
                || !transaction.transferorLastName.isNullOrEmpty()

        // Uses the symbol of the matching currency from the state's list. If no code matches, it
        // falls back to the transaction's own currency name.
        val currency = currencies.firstOrNull { it.code == transaction.currencyCode }
        val currencyName = currency?.symbol ?: transaction.currencyName

        binding.transactionProductList.render(
            object : Architecture.CLMListView.Renderable {
                // One extra row for the header
                override val size = if (transaction.products.isNotEmpty())
                    // For example, 3 products give size 4: position 0 is the header, and positions
                    // 1 to 3 map to products[0] to products[2]. No products give 0 rows, so no
                    // header appears either.
                    transaction.products.size + 1 else 0

                override fun getViewTypeForPos(position: Int): Int {
                    return if (position == 0) {
                        if (transferPointsType)
                            EkoTransactionContract.HEADER_TYPE_TRANSFER_POINTS
                        else
                            EkoTransactionContract.HEADER_TYPE
                    } else {
                        if (transferPointsType)
                            EkoTransactionContract.ITEM_TYPE_TRANSFER_POINTS
                        else
                            EkoTransactionContract.ITEM_TYPE
                    }
                }

                override fun bindView(view: View, position: Int) {
                    // The header row has no data to bind. Item rows shift the position back by one
                    // to index into products.
                    if (position != 0)
                        renderProductItem(view, transaction.products[position - 1], currencyName, langCode, transferPointsType)
                }
            }
        )
    }

    private fun renderReceipt(transaction: Transaction) {
        // The receipt section is hidden on every render, whatever the transaction contains.
        binding.transactionReceiptLayout.visibility = View.GONE
    }

    private fun renderGeneralInformation(transaction: Transaction, currencies: List<Currency>) {
        // Same currency lookup as in renderProductList: the symbol of the matching code, or else
        // the transaction's currency name.
        val currency = currencies.firstOrNull { it.code == transaction.currencyCode }
        val currencyName = currency?.symbol ?: transaction.currencyName

        if (transaction.date == null) {
            binding.transactionDateLayout.visibility = View.GONE
        } else {
            binding.transactionDateLayout.visibility = View.VISIBLE
            // The date is formatted with the tagged formatter injected in inject(), so this line
            // depends on inject() having run.
            binding.transactionDate.setText(dateFormatter.formatDateTime(transaction.date))
        }

        val hideUsedCoupons = transaction.usedCoupons.isEmpty()
        // Every section below follows one pattern: its layout is visible only when its data is
        // non-empty, and its list is still rendered, possibly with zero rows.
        if (!hideUsedCoupons) {
            binding.transactionUsedCouponsLayout.visibility = View.VISIBLE
        } else {
            binding.transactionUsedCouponsLayout.visibility = View.GONE
        }
        binding.transactionUsedCouponsList.render(
            object : Architecture.CLMListView.Renderable {
                override val size = transaction.usedCoupons.size

                override fun bindView(view: View, position: Int) {
                    renderUsedCoupon(view, transaction.usedCoupons[position])
                }
            }
        )

        val hideReceivedCoupons = transaction.issuedCoupons.isEmpty()
        if (!hideReceivedCoupons) {
            binding.transactionReceivedCouponsLayout.visibility = View.VISIBLE
        } else {
            binding.transactionReceivedCouponsLayout.visibility = View.GONE
        }
        binding.transactionReceivedCouponsList.render(
            object : Architecture.CLMListView.Renderable {
                override val size = transaction.issuedCoupons.size

                override fun bindView(view: View, position: Int) {
                    renderReceivedCoupon(view, transaction.issuedCoupons[position])
                }

                override fun onItemClick(item: View, position: Int) {
                    // Tapping a received coupon hands that coupon's id to the presenter, which
                    // handles navigation to its details.
                    presenter.toCouponDetails(transaction.issuedCoupons[position].id)
                }
            }
        )

        // Only an exact 0f hides the price. Negative totals are still shown.
        if (transaction.totalValue == 0f) {
            binding.transactionPriceLayout.visibility = View.GONE
        } else {
            binding.transactionPriceLayout.visibility = View.VISIBLE
            // Formats with two decimal places and appends the resolved currency symbol or name as
            // the suffix.
            binding.transactionPrice.setText(ClmTextUtils.getNumberFormattedString(transaction.totalValue, "0.00", suffix = currencyName))
        }

        // getUserName returns null only when both parts are null. An empty first name with a null
        // surname returns "", so the layout shows with empty text.
        if (getUserName(transaction.transfereeFirstName, transaction.transfereeLastName) == null ) {
            binding.transactionTransferredToLayout.visibility = View.GONE
        } else {
            binding.transactionTransferredToLayout.visibility = View.VISIBLE
            // getUserName is called a second time here with the same arguments, so the result
            // matches the null check above.
            binding.transactionTransferredTo.setText(getUserName(transaction.transfereeFirstName, transaction.transfereeLastName));
        }

        if (getUserName(transaction.transferorFirstName, transaction.transferorLastName) == null) {
            binding.transactionTransferredFromLayout.visibility = View.GONE
        } else {
            binding.transactionTransferredFromLayout.visibility = View.VISIBLE
            binding.transactionTransferredFrom.setText(getUserName(transaction.transferorFirstName, transaction.transferorLastName));
        }

        val points = transaction.pointsBalances
        // A negative balance counts as redeemed. Zero and positive balances fall into gainedPoints
        // below, so each balance lands in exactly one list.
        val redeemdPoints = points.filter { pt ->
            pt.points.compareTo(0) < 0
        }
        val hideRedeemdPoints = redeemdPoints.isEmpty()
        if (!hideRedeemdPoints) {
            binding.transactionRedeemdPointsLayout.visibility = View.VISIBLE
        } else {
            binding.transactionRedeemdPointsLayout.visibility = View.GONE
        }
        binding.transactionRedeemdPointsList.render(
            object : Architecture.CLMListView.Renderable {
                // The size comes from the filtered list, and positions index into redeemdPoints,
                // not into transaction.pointsBalances.
                override val size = redeemdPoints.size

                override fun bindView(view: View, position: Int) {
                    renderRedeemdPoints(view, redeemdPoints[position])
                }
            }
        )
        val gainedPoints = points.filter { pt ->
            pt.points.compareTo(0) >= 0
        }
        val hideGainedPoints = gainedPoints.isEmpty()
        if (!hideGainedPoints) {
            binding.transactionGainedPointsLayout.visibility = View.VISIBLE
        } else {
            binding.transactionGainedPointsLayout.visibility = View.GONE
        }
        binding.transactionGainedPointsList.render(
            object : Architecture.CLMListView.Renderable {
                override val size = gainedPoints.size

                override fun bindView(view: View, position: Int) {
                    renderGainedPoints(view, gainedPoints[position])
                }
            }
        )
        // Status and loyalty card number are shown only when their strings are non-empty.
        if (transaction.statusName.isNotEmpty()) {
            binding.transactionStatusLayout.visibility = View.VISIBLE
            binding.transactionStatus.setText(transaction.statusName)
        } else {
            binding.transactionStatusLayout.visibility = View.GONE
        }
        if (transaction.identifierNo.isNotEmpty()) {
            binding.transactionLoyaltyCardLayout.visibility = View.VISIBLE
            binding.transactionLoyaltyCard.setText(transaction.identifierNo)
        } else {
            binding.transactionLoyaltyCardLayout.visibility = View.GONE
        }
    }

    private fun renderUsedCoupon(view: View, coupon: UsedCoupon) {
        val binding = ItemTransactionUsedCouponBinding.bind(view)
        binding.apply {
            // A null type name falls back to the coupon number as the display text.
            transactionUsedCouponName.setText(coupon.typeName ?: coupon.couponNumber)
        }
    }

    private fun renderReceivedCoupon(view: View, coupon: IssuedCoupon) {
        val binding = ItemTransactionReceivedCouponBinding.bind(view)
        binding.apply {
            // Underline is OR-ed into the existing paint flags, so other flags are kept. Applying
            // it again when a row is rebound leaves the flags unchanged.
            transactionReceivedCouponName.setPaintFlags(transactionReceivedCouponName.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);
            transactionReceivedCouponName.setText(coupon.typeName ?: coupon.couponNumber)
        }
    }

    private fun renderRedeemdPoints(view: View, points: TransactionPointBalance) {
        val binding = ItemTransactionPointsBinding.bind(view)
        binding.apply {
            // Redeemed balances are negative, so the sign is stripped: -20 is shown as "20"
            // followed by the point type name.
            transactionPoints.setText("${abs(points.points)} ${points.pointTypeName}")
        }
    }

    private fun renderGainedPoints(view: View, points: TransactionPointBalance) {
        val binding = ItemTransactionPointsBinding.bind(view)
        binding.apply {
            // Gained balances are printed as stored, so a zero balance shows as "0".
            transactionPoints.setText("${points.points} ${points.pointTypeName}")
        }
    }

    private fun renderProductItem(view: View, product: Product, currencyName: String, langCode: String, transferPointsType: Boolean) {
        // The transfer variant binds only the name and the quantity, with no price or points
        // value. This matches the header and item layouts chosen in getViewTypeForPos.
        if (transferPointsType) {
            val binding = ItemTransactionTransferPointsProductEkoBinding.bind(view)
            binding.apply {
                transactionTransferPointsProductName.setText(product.name)
                // trimZeros is passed so the quantity is formatted without trailing zeros.
                transactionTransferPointsProductQuantity.setText(ClmTextUtils.getNumberFormattedString(product.quantity, trimZeros = true))
            }
        } else {
            val binding = ItemTransactionProductEkoBinding.bind(view)
            binding.apply {
                transactionProductName.setText(product.name)
                transactionProductQuantity.setText(ClmTextUtils.getNumberFormattedString(product.quantity, trimZeros = true))
                transactionProductPrice.setText(createProductValue(product, currencyName, langCode))
            }
        }
    }

    private fun createProductValue(product: Product, currencyName: String, langCode: String) : String {
        // Points text is built only for points above 0, and value text only for finalValue above
        // 0. Anything else gives an empty string.
        val productPoints = if (product.points > 0) ClmTextUtils.getNumberFormattedString(product.points,
            suffix = context.getLocalString(R.string.labels_transaction_details_pointsSmall, langCode)) else ""
        val productValue = if (product.finalValue > 0) ClmTextUtils.getNumberFormattedString(product.finalValue,
            suffix = currencyName, pattern = "0.00") else ""

        // With both parts, the points text comes first, then a newline and "+ " before the value
        // text. With only one part, that part is returned. With neither part, the result is "".
        return if (productValue != "" && productPoints != "")
            "${productPoints} \n+ ${productValue}"
        else if (productValue != "" && productPoints.isEmpty())
            productValue
        else
            productPoints
    }

    private fun getUserName(name: String?, surname: String?) : String? {
        var userName = name
        // Both parts present gives "name surname". A null name returns the surname, which may
        // itself be null. A null surname returns the name alone.
        if (name != null && surname != null) {
            userName = "${name} ${surname}"
        } else if (name == null) {
            userName = surname
        }
        return userName
    }

    /**
     * Emits once for each click on the receipt layout. binding must already be set, so call this
     * only after onFinishInflate().
     */
    fun receiptClicks(): Observable<Any> = RxView.clicks(binding.transactionReceiptLayout)
}
