/*
 * Builds the wishlist screen state from three streams (the wishlist, the default currency symbol
 * and the balance), each emission copying one field into the shared state. The init block starts
 * all three subscriptions when the view model is created. The currency and balance subscriptions
 * go into disposables. The wishlist subscription is kept in its own field, so a refresh can
 * replace it alone, and onCleared disposes it.
 */
package com.talronor.clm.mobile.eko.srb.redemption.wishlist

import android.app.Application
import com.talronor.clm.mobileapp.core.domain.currency.CurrencyContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.talronor.clm.mobileapp.core.presentation.CLMSortPredicate
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.redemption.reward.data.model.Reward
import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.instance
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class EkoSrbWishlistViewModel(app: Application) : BaseViewModel<EkoSrbWishlistViewState>(app) {
    private val useCase: WishlistContract.WishlistUseCase = injector(app).instance()
    private val userUseCase: UserContract.UserUseCase = injector(app).instance()
    private val currencyUseCase: CurrencyContract.CurrencyUseCase = injector(app).instance()

    val filterPredicate: CLMFilterPredicate = CLMFilterPredicate()
    val sortPredicate: CLMSortPredicate = CLMSortPredicate()

    private val mapperPredicate: CLMMapperPredicateViewToDataBase = injector(app).instance()

    /**
     * Login status is read once, when the default state is built, and is not updated afterwards.
     */
    override fun getDefaultViewState(): EkoSrbWishlistViewState = EkoSrbWishlistViewState(
            isLoggedIn = userUseCase.isLoggedIn()
    )

    /**
     * This must stay declared above init. Property initializers and init blocks run in source
     * order, so placed below it, the null initializer would wipe out the observer that init
     * assigns.
     */
    var wishListObserver: ViewModelObserver<List<Reward>>? = null

    init {
        refreshObserverAndGetWishList()

        currencyUseCase.getDefaultCurrencySymbol().subscribeWith(ViewModelObserver<String>(
                this
        ) {
            state = state.copy(defaultCurrencySign = it)
        }).addTo(disposables)

        injector(app).instance<Observable<Price>>().subscribeWith(ViewModelObserver<Price>(
                this
        ) {
            state = state.copy(balance = it)
        }).addTo(disposables)
    }

    fun onAddToWishlistClicked(reward: Reward) {
        useCase.onAddToWishlistClicked(reward).subscribeWith(ViewModelCompletableObserver(this, true)).addTo(disposables)
    }

    /**
     * Without an argument, the view model's own sortPredicate is filtered in place.
     */
    private fun refreshObserverAndGetWishList(clmSort: CLMSortPredicate? = null) {
        // Keep only the sort types that apply to rewards.
        val sortList = (clmSort ?: sortPredicate).typesSort.filter {
            it.packagePredicate.contains(Reward.REWARD)
        }
        // If no sort type applies to rewards, sortPredicate keeps its current types, order and
        // field.
        if (sortList.isNotEmpty()) {
            sortPredicate.typesSort = sortList.toTypedArray()
            sortPredicate.typesSort.forEach {
                // When several types are checked, the last one wins. For example, with checked
                // types A then B, order and sortFieldName come from B.
                if (it.isChecked) {
                    sortPredicate.order = it.order
                    sortPredicate.sortFieldName = it.nameField
                }
            }
        }

        // The previous subscription is disposed first, so only one wishlist stream updates state
        // at a time.
        wishListObserver?.dispose()
        wishListObserver = useCase.getWishlist(null).subscribeWith(ViewModelObserver<List<Reward>>(
                this
        ) {
            state = state.copy(wishlistModels = it)
        })
    }

    override fun onCleared() {
        wishListObserver?.dispose()
        super.onCleared()
    }
}
