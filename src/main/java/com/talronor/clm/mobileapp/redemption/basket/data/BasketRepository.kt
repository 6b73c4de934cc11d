package com.talronor.clm.mobileapp.redemption.basket.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The member's basket as the server last gave it, kept for the session (one instance): every
 * change sends it and takes the basket the server answers. The calls run one after another, so a
 * fetch still out when the member orders cannot bring the ordered items back.
 */
class BasketRepository(
    private val api: BasketApi,
    private val tokenRepository: Architecture.TokenRepository
) : BasketContract.BasketRepository {

    private val basket = BehaviorSubject.create<Basket>()

    override fun observeBasket(): Observable<Basket> = basket

    override fun itemsCount(): Int = basket.value?.items?.sumOf { it.quantity } ?: 0

    override fun fetchBasket(): Completable = keep { api.getBasket(it) }

    override fun addItem(rewardCode: String, pricePlanCode: String, quantity: Int): Completable =
        keep { api.addItem(it, mapOf("rewardCode" to rewardCode, "pricePlanCode" to pricePlanCode, "quantity" to quantity)) }

    override fun changeQuantity(itemId: String, quantity: Int): Completable = keep { api.changeQuantity(it, itemId, mapOf("quantity" to quantity)) }

    override fun deleteItem(itemId: String): Completable = keep { api.deleteItem(it, itemId) }

    override fun setPromoCode(code: String): Completable = keep { api.setPromoCode(it, mapOf("code" to code)) }

    override fun setComment(comment: String): Completable = keep { api.setComment(it, mapOf("comment" to comment)) }

    override fun order(): Single<BasketOrder> =
        tokenRepository.getToken().observeOn(Schedulers.single()).flatMap { api.order(it.token) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket.onNext(Basket()) }

    private fun keep(call: (String) -> Single<Basket>): Completable =
        tokenRepository.getToken().observeOn(Schedulers.single()).flatMap { call(it.token) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket.onNext(it) }
            .ignoreElement()
}
