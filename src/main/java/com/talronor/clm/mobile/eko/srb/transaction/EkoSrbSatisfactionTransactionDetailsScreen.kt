/*
 * Shows the details of one loyalty transaction in a custom screen view. After inflation it binds
 * its layout, sets the toolbar title and sets up five lists. Each render call outside the loading
 * state then fills the header, the product list, the receipt section (always hidden) and a
 * general-information block, in that order. Most sections are shown or hidden again on every call
 * from the transaction's own data, so a later render with less data hides sections shown earlier.
 * Transfer-of-points transactions switch the product list to price-less layouts, and points
 * balances are split by sign into redeemed and gained lists.
 */
package com.talronor.clm.mobile.eko.srb.transaction

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talronor.clm.mobile.eko.databinding.ItemTransactionPointsBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionProductEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionReceivedCouponBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionTransferPointsProductEkoBinding
import com.talronor.clm.mobile.eko.databinding.ItemTransactionUsedCouponBinding
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenSatisfactionTransactionDetailsEkoBinding
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.transaction.details.EkoTransactionDetailsScreen
import com.talronor.clm.mobile.eko.transaction.details.EkoTransactionDetailsViewState
import com.talronor.clm.mobile.eko.util.extension.getTransactionTypeImageRes
import com.talronor.clm.mobileapp.core.Architecture.CLMListView.Renderable
import com.talronor.clm.mobileapp.core.Architecture.CLMListView.ViewType
import com.talronor.clm.mobileapp.core.Architecture.CLMLoadingState
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationPoint
import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.util.getLocalString
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.location.data.model.Location
import com.talronor.clm.mobileapp.transaction.data.model.IssuedCoupon
import com.talronor.clm.mobileapp.transaction.data.model.Product
import com.talronor.clm.mobileapp.transaction.data.model.Transaction
import com.talronor.clm.mobileapp.transaction.data.model.TransactionPointBalance
import com.talronor.clm.mobileapp.transaction.data.model.UsedCoupon
import kotlin.math.abs

class EkoSrbSatisfactionTransactionDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EkoTransactionDetailsScreen(context, attrs, defStyleAttr) {
    /**
     * Assigned only in onFinishInflate, so any render call before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenSatisfactionTransactionDetailsEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Bound after super.onFinishInflate so the child views already exist when the binding
        // looks them up.
        binding = ScreenSatisfactionTransactionDetailsEkoBinding.bind(this)
        initTitle()
        initLists()
    }

    private fun initTitle() {
        binding.toolbar.setTitle(com.talronor.clm.mobile.eko.R.string.labels_transaction_details_title)
    }

    private fun initLists() {
        // The product list is the only list with several view types: a header and a row type, each
        // in a regular and a transfer-points variant chosen in renderProductList.
        binding.transactionProductList.apply {
            setViewTypes(listOf(
                ViewType(EkoTransactionContract.HEADER_TYPE, com.talronor.clm.mobile.eko.R.layout.item_header_transaction_product_eko),
                ViewType(EkoTransactionContract.HEADER_TYPE_TRANSFER_POINTS, com.talronor.clm.mobile.eko.R.layout.item_header_transaction_transfer_points_product_eko),
                ViewType(EkoTransactionContract.ITEM_TYPE, com.talronor.clm.mobile.eko.R.layout.item_transaction_product_eko),
                ViewType(EkoTransactionContract.ITEM_TYPE_TRANSFER_POINTS, com.talronor.clm.mobile.eko.R.layout.item_transaction_transfer_points_product_eko)
            ))
            isNestedScrollingEnabled = false
        }
        binding.transactionUsedCouponsList.apply {
            setLayout(R.layout.item_transaction_used_coupon)
            isNestedScrollingEnabled = false
        }
        binding.transactionReceivedCouponsList.apply {
            setLayout(R.layout.item_transaction_received_coupon)
            isNestedScrollingEnabled = false
        }
        binding.transactionRedeemdPointsList.apply {
            setLayout(R.layout.item_transaction_points)
            isNestedScrollingEnabled = false
        }
        binding.transactionGainedPointsList.apply {
            setLayout(R.layout.item_transaction_points)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Nothing is drawn while loading or when the transaction is null, so the views keep whatever
     * the previous render set; a null langCode becomes an empty string for getLocalString.
     */
    override fun render(state: EkoTransactionDetailsViewState) {
        if(state.loadingState != CLMLoadingState.LOADING) {
            with(state) {
                transaction?.let {
                    renderHeader(it, location)
                    renderProductList(it, langCode ?: "", currencies)
                    renderReceipt(it)
                    renderGeneralInformation(it, currencies)
                }
            }
        }
    }

    /**
     * The location name and address are only written when there is data, so missing values leave
     * the text already in those views unchanged.
     */
    private fun renderHeader(transaction: Transaction, location: Location?) {
        binding.transactionImage.setImageResource(transaction.getTransactionTypeImageRes())
        binding.transactionType.text = transaction.typeName
        if(transaction.locationName.isNotEmpty()) binding.transactionLocationName.text = transaction.locationName

        // With city "A", street "B" and empty postAddress the text is "A, B " with a trailing
        // space; a city with neither street nor postAddress writes nothing.
        location?.address?.let { address ->
            if (address.city != "" && (address.street != "" || address.postAddress != "")) {
                binding.transactionLocationAddress.text =
                    "${address.city}, ${address.street} ${address.postAddress}"
            } else if(address.street != "" || address.postAddress != "") {
                binding.transactionLocationAddress.text =
                    "${address.street} ${address.postAddress}"
            }

        }
    }

    private fun renderProductList(transaction: Transaction, langCode: String, currencies: List<Currency>) {
        // The list is hidden as a whole when there are no products; its header and rows are still
        // configured below.
        if (transaction.products.isEmpty()) binding.transactionProductListLayout.visibility = View.GONE
        else binding.transactionProductListLayout.visibility = View.VISIBLE

        // Any non-empty transferee or transferor name marks the transaction as a points transfer,
        // which selects the transfer header and row layouts.
        val transferPointsType: Boolean =
            transaction.transfereeFirstName.isNullOrEmpty().not()
                    || transaction.transfereeLastName.isNullOrEmpty().not()
                    || transaction.transferorFirstName.isNullOrEmpty().not()
                    || transaction.transferorLastName.isNullOrEmpty().not()

        // Prefers the symbol of the matching currency code and falls back to the transaction's own
        // currency name when no currency matches.
        val currencyName = currencies.find { it.code == transaction.currencyCode }?.symbol ?: transaction.currencyName

        binding.transactionProductList.render(object : Renderable {
            // One extra row for the header: 3 products give 4 rows, and position 2 shows
            // products[1]. No products give 0 rows, so no header appears on its own.
            override val size: Int = if (transaction.products.isNotEmpty()) transaction.products.size + 1 else 0
            override fun getViewTypeForPos(position: Int): Int {
                return if (position == 0) {
                    if(transferPointsType) EkoTransactionContract.HEADER_TYPE_TRANSFER_POINTS
                    else EkoTransactionContract.HEADER_TYPE
                } else {
                    if(transferPointsType) EkoTransactionContract.ITEM_TYPE_TRANSFER_POINTS
                    else EkoTransactionContract.ITEM_TYPE
                }
            }
            // Position 0 is the header and binds nothing here; every other position is shifted
            // back by one into the product list.
            override fun bindView(view: View, position: Int) {
                if (position != 0) {
                    renderProductItem(view, transaction.products[position - 1], currencyName, langCode, transferPointsType)
                }
            }
        })
    }

    /**
     * The receipt section is hidden on every render whatever the transaction holds.
     */
    private fun renderReceipt(transaction: Transaction) {
        binding.transactionReceiptLayout.visibility = View.GONE
    }

    private fun renderGeneralInformation(transaction: Transaction, currencies: List<Currency>) {
        val currencyName = currencies.find { it.code == transaction.currencyCode }?.symbol ?: transaction.currencyName
        // A null date hides the whole date row instead of leaving an empty label.
        if (transaction.date == null) binding.transactionDateLayout.visibility = View.GONE
        else {
            binding.transactionDateLayout.visibility = View.VISIBLE
            binding.transactionDate.text = dateFormatter.formatDateTime(transaction.date)
        }

        if (transaction.usedCoupons.isEmpty().not()) binding.transactionUsedCouponsLayout.visibility = View.VISIBLE
        else binding.transactionUsedCouponsLayout.visibility = View.GONE
        // Rendered even when empty, so a list from an earlier transaction is replaced by zero
        // rows.
        binding.transactionUsedCouponsList.render(object : Renderable {
            override val size: Int = transaction.usedCoupons.size
            override fun bindView(view: View, position: Int) {
                renderUsedCoupon(view, transaction.usedCoupons[position])
            }
        })

        if (transaction.issuedCoupons.isEmpty().not()) binding.transactionReceivedCouponsLayout.visibility = View.VISIBLE
        else binding.transactionReceivedCouponsLayout.visibility = View.GONE
        binding.transactionReceivedCouponsList.render(object : Renderable {
            override val size: Int = transaction.issuedCoupons.size
            override fun bindView(view: View, position: Int) {
                renderReceivedCoupon(view, transaction.issuedCoupons[position])
            }

            // Only received coupons react to taps; the presenter gets the coupon id and opens its
            // details.
            override fun onItemClick(item: View, position: Int) {
                presenter.toCouponDetails(transaction.issuedCoupons[position].id)
            }
        })

        // Only an exact 0.0f hides the price; negative totals are still shown.
        if (transaction.totalValue == 0.0f) binding.transactionPriceLayout.visibility = View.GONE
        else {
            binding.transactionPriceLayout.visibility = View.VISIBLE
            binding.transactionPrice.text = ClmTextUtils.getNumberFormattedString(transaction.totalValue, "0.00", suffix = currencyName)
        }

        // getUserName is null only when both parts are null, so empty strings still show the row;
        // this differs from the transfer check above, which ignores empty names.
        if (getUserName(transaction.transfereeFirstName, transaction.transfereeLastName) == null) binding.transactionTransferredToLayout.visibility = View.GONE
        else {
            binding.transactionTransferredToLayout.visibility = View.VISIBLE
            binding.transactionTransferredTo.text = getUserName(transaction.transfereeFirstName, transaction.transfereeLastName)
        }

        if (getUserName(transaction.transferorFirstName, transaction.transferorLastName) == null) binding.transactionTransferredFromLayout.visibility = View.GONE
        else {
            binding.transactionTransferredFromLayout.visibility = View.VISIBLE
            binding.transactionTransferredFrom.text = getUserName(transaction.transferorFirstName, transaction.transferorLastName)
        }

        // Negative balances are redeemed points and the rest are gained points, so zero counts as
        // gained and each balance lands in exactly one list.
        val redeemdPoints = mutableListOf<TransactionPointBalance>()
        transaction.pointsBalances.forEach {
            if (it.points < 0) redeemdPoints.add(it)
        }

        if (redeemdPoints.isNotEmpty()) binding.transactionRedeemdPointsLayout.visibility = View.VISIBLE
        else binding.transactionRedeemdPointsLayout.visibility = View.GONE
        binding.transactionRedeemdPointsList.render(object : Renderable {
            override val size: Int = redeemdPoints.size
            override fun bindView(view: View, position: Int) {
                renderRedeemdPoints(view, redeemdPoints[position])
            }
        })

        val gainedPoints = mutableListOf<TransactionPointBalance>()
        transaction.pointsBalances.forEach {
            if (it.points >= 0) gainedPoints.add(it)
        }

        if (gainedPoints.isNotEmpty()) binding.transactionGainedPointsLayout.visibility = View.VISIBLE
        else binding.transactionGainedPointsLayout.visibility = View.GONE
        binding.transactionGainedPointsList.render(object : Renderable {
            override val size: Int = gainedPoints.size
            override fun bindView(view: View, position: Int) {
                renderGainedPoints(view, gainedPoints[position])
            }
        })

        if (transaction.statusName.isNotEmpty()) {
            binding.transactionStatusLayout.visibility = View.VISIBLE
            binding.transactionStatus.text = transaction.statusName
        } else {
            binding.transactionStatusLayout.visibility = View.GONE
        }

        if (transaction.identifierNo.isNotEmpty()) {
            binding.transactionLoyaltyCardLayout.visibility = View.VISIBLE
            binding.transactionLoyaltyCard.text = transaction.identifierNo
        } else {
            binding.transactionLoyaltyCardLayout.visibility = View.GONE
        }
    }

    /**
     * Transfer rows show only the name and the grouped quantity, while regular rows also get the
     * points-and-money value from createProductValue.
     */
    fun renderProductItem(view: View, product: Product, currencyName: String, langCode: String, transferPointsType: Boolean) {
        if(transferPointsType) {
            ItemTransactionTransferPointsProductEkoBinding.bind(view).apply {
                transactionTransferPointsProductName.text = product.name
                transactionTransferPointsProductQuantity.text = ClmTextUtils.getNumberFormattedString(product.quantity, useGrouping = true)
            }
        } else {
            ItemTransactionProductEkoBinding.bind(view).apply {
                transactionProductName.text = product.name
                transactionProductQuantity.text = ClmTextUtils.getNumberFormattedString(product.quantity, useGrouping = true)
                transactionProductPrice.text = createProductValue(product, currencyName, langCode)
            }
        }
    }

    fun renderUsedCoupon(view: View, coupon: UsedCoupon) {
        ItemTransactionUsedCouponBinding.bind(view).apply {
            // Falls back to the coupon number when the type name is null.
            transactionUsedCouponName.text = coupon.typeName ?: coupon.couponNumber
        }
    }

    fun renderReceivedCoupon(view: View, coupon: IssuedCoupon) {
        ItemTransactionReceivedCouponBinding.bind(view).apply {
            // ORing in the underline flag keeps the existing paint flags; the underline marks the
            // rows that onItemClick opens.
            transactionReceivedCouponName.paintFlags = transactionReceivedCouponName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            transactionReceivedCouponName.text = coupon.typeName ?: coupon.couponNumber
        }
    }

    fun renderRedeemdPoints(view: View, points: TransactionPointBalance) {
        // The sign is dropped because the list already means redeemed: -150 is shown as "150"
        // followed by the point type name.
        ItemTransactionPointsBinding.bind(view).transactionPoints.text = "${abs(points.points)} ${points.pointTypeName}"
    }

    fun renderGainedPoints(view: View, points: TransactionPointBalance) {
        ItemTransactionPointsBinding.bind(view).transactionPoints.text = "${points.points} ${points.pointTypeName}"
    }

    /**
     * Builds the product's value text from positive points and a positive final value; with both
     * present it is the points text, a line break, then "+ " and the money text.
     */
    private fun createProductValue(product: Product, currencyName: String, langCode: String): String {
        var productValue = ""

        if (product.points > 0) productValue =
            ClmTextUtils.getNumberFormattedString(
                product.points,
                suffix = getLocalString(
                    context,
                    com.talronor.clm.mobile.eko.R.string.labels_transaction_details_pointsSmall,
                    langCode
                )
            )

        // The money part uses two decimals with the currency name as suffix; a zero or negative
        // final value leaves it empty.
        val money = if (product.finalValue > 0.0) ClmTextUtils.getNumberFormattedString(
            product.finalValue,
            suffix = currencyName,
            pattern = "0.00"
        ) else ""

        // With only money the result is the money text, with only points it stays the points text,
        // and with neither it is an empty string.
        if (money != "" && productValue != "") productValue =
            "$productValue \n+ $money"
        else if (money != "" && productValue.isEmpty()) productValue =
            money

        return productValue
    }

    /**
     * Joins both parts with a space, returns the one non-null part alone, or null when both are
     * null.
     */
    private fun getUserName(name: String?, surname: String?): String? {
        return if (name != null && surname != null) "$name $surname"
        else name ?: surname
    }

    companion object {
        /**
         * Navigation point tied to this screen's layout, used to open this screen.
         */
        val ENTRY = NavigationPoint(R.layout.screen_satisfaction_transaction_details_eko)
    }
}
