/*
 * Catalogue calls go straight to the API, pass through the shared error handling and come back on
 * the foreground scheduler. The basket is an in-memory list of product ids held by this instance,
 * so it lasts only as long as the instance. order takes a copy of the basket, sends it with the
 * member's token and removes the sent pieces once the server accepts the order.
 */
package com.talronor.clm.mobileapp.click_and_collect.data

import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectOrder
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectOrderBody
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProduct
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProductCategory
import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The catalogue comes from the API as it is; the basket is kept here; an order needs the member's token. */
class ClickAndCollectUseCase(
    private val retrofitRepository: ClickAndCollectContract.ClickAndCollectRetrofitRepository,
    private val tokenRepository: Architecture.TokenRepository,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier
) : ClickAndCollectContract.UseCase {

    override fun getCategories(): Single<List<ClickAndCollectProductCategory>> =
        retrofitRepository.getCategories().compose(errorHandler.handleSingleError()).compose(schedulerApplier.changeToForegroundSingle())

    override fun getProducts(): Single<List<ClickAndCollectProduct>> =
        retrofitRepository.getProducts().compose(errorHandler.handleSingleError()).compose(schedulerApplier.changeToForegroundSingle())

    /**
     * Duplicates are kept, one entry per piece: adding "a" twice gives ["a", "a"].
     */
    private val basket = mutableListOf<String>()

    override fun addToBasket(productId: String) {
        basket += productId
    }

    /**
     * Returns a copy, so callers cannot change the basket and later adds do not change a list
     * already handed out.
     */
    override fun getBasket(): List<String> = basket.toList()

    /**
     * The copy is taken when order() is called, not at subscription. On success each sent id is
     * removed once, so pieces added meanwhile stay: basket [a, a, b] sent, c added, leaves [c]. An
     * empty basket still sends a request with an empty list, and on failure the basket is
     * untouched.
     */
    override fun order(): Single<ClickAndCollectOrder> = getBasket().let { ordered ->
        tokenRepository.getToken()
            .flatMap { retrofitRepository.order(it.token, ClickAndCollectOrderBody(ordered)).subscribeOn(Schedulers.io()) }
            .compose(errorHandler.handleSingleError())
            .compose(schedulerApplier.changeToForegroundSingle())
            .doOnSuccess { ordered.forEach { id -> basket.remove(id) } }
    }
}
