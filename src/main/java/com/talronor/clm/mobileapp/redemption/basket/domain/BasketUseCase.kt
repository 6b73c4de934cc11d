/*
 * Adds the shared error handler to basket repository calls and answers guests without touching the
 * server. Reads go through getBasket, which first tries a refresh and then streams the
 * repository's cached basket. Changes return Completables, and their new basket arrives on that
 * same stream.
 */
package com.talronor.clm.mobileapp.redemption.basket.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.talronor.clm.mobileapp.redemption.basket.data.Basket
import com.talronor.clm.mobileapp.redemption.basket.data.BasketOrder
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** The member's basket; a guest has none (empty, count 0). */
class BasketUseCase(
    private val repository: BasketContract.BasketRepository,
    private val tokenRepository: Architecture.TokenRepository,
    private val errorHandler: Architecture.ErrorHandler
) : BasketContract.BasketUseCase {

    /**
     * Always one unit per call.
     */
    override fun addToBasket(reward: Reward, pricePlanCode: String): Completable =
        repository.addItem(reward.code, pricePlanCode, 1).compose(errorHandler.handleErrorOnCompletable())

    /**
     * Counts units, not lines: quantities 2 and 3 give 5.
     */
    override fun observeBasketItemsCount(): Observable<Int> =
        if (tokenRepository.isLoggedIn()) getBasket().map { basket -> basket.items.sumOf { it.quantity } } else Observable.just(0)

    /**
     * onErrorComplete drops a failed refresh so any cached basket still streams; with nothing
     * cached the stream stays silent until a later fetch succeeds. Login is checked when this is
     * called, not on subscription.
     */
    override fun getBasket(): Observable<Basket> =
        if (tokenRepository.isLoggedIn()) updateBasket().onErrorComplete().andThen(repository.observeBasket()) else Observable.just(Basket())

    override fun updateBasket(): Completable = repository.fetchBasket().compose(errorHandler.handleErrorOnCompletable())

    override fun changeQuantity(itemId: String, quantity: Int): Completable =
        repository.changeQuantity(itemId, quantity).compose(errorHandler.handleErrorOnCompletable())

    override fun deleteItem(itemId: String): Completable = repository.deleteItem(itemId).compose(errorHandler.handleErrorOnCompletable())

    override fun setPromoCode(code: String): Completable = repository.setPromoCode(code).compose(errorHandler.handleErrorOnCompletable())

    override fun setComment(comment: String): Completable = repository.setComment(comment).compose(errorHandler.handleErrorOnCompletable())

    override fun order(): Single<BasketOrder> = repository.order().compose(errorHandler.handleSingleError())
}
