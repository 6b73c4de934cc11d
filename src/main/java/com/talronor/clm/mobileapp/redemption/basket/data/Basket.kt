package com.talronor.clm.mobileapp.redemption.basket.data

import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward

/** A basket line: id is the price plan's code (one line a plan), reward the reward it buys. */
class BasketItem(val id: String = "", val reward: Reward? = null, val quantity: Int = 1)

/** Points of one type (blank: the main one) in a price; defaultCurrency: the main point type. */
data class BasketPointBalance(val balance: Long = 0, val type: String = "", val defaultCurrency: Boolean = true, val name: String = "")

/** The basket's total as the server computed it; errorMessage: why it cannot be ordered now. */
class BasketTransaction(val moneyPrice: Double = 0.0, val pointBalancesPrice: List<BasketPointBalance> = emptyList(),
                        val errorMessage: String? = null)

/** The member's basket (GET me/basket). */
class Basket(val items: List<BasketItem> = emptyList(), val transaction: BasketTransaction? = null,
             val promoCode: String? = null, val comment: String? = null)

/** What an order placed (POST me/basket/order). */
class BasketOrder(val transactionId: Long = 0, val amount: Long = 0, val paymentId: String? = null,
                  val isPaymentMustCreate: Boolean = false, val coupons: List<Long> = emptyList())
