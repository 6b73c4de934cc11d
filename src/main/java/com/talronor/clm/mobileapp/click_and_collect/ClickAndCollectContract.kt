package com.talronor.clm.mobileapp.click_and_collect

import androidx.compose.foundation.lazy.LazyListScope
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectOrder
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectOrderBody
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProduct
import com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProductCategory
import com.talronor.clm.mobileapp.click_and_collect.presentation.product.list.ProductCategoryListContent
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Click-and-collect: the catalogue (categories, products), the products picked for the order and the
 * order itself. The Compose screens take a presenter and its view model's state; no screen of either
 * program hosts them (the router's click-and-collect handler is never called).
 */
interface ClickAndCollectContract {

    data class ClickAndCollectProductListViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val categories: List<ClickAndCollectProductCategory> = emptyList(),
        val products: List<ClickAndCollectProduct> = emptyList(),
        val basket: List<String> = emptyList(),
        val order: ClickAndCollectOrder? = null
    ) : BaseViewModel.ApplicationViewState {
        /** The category chips of the row above the products. */
        fun lazyRowContent(): LazyListScope.() -> Unit = ProductCategoryListContent(this)
    }

    data class ClickAndCollectProductDetailsViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        val product: ClickAndCollectProduct? = null
    ) : BaseViewModel.ApplicationViewState

    data class ClickAndCollectBasketMainViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        val products: List<ClickAndCollectProduct> = emptyList()
    ) : BaseViewModel.ApplicationViewState

    interface ClickAndCollectProductListPresenter : Architecture.Presenter {
        fun onBackPressed()
        fun onPressedProduct()
        fun addProductToList(id: String)
        fun onPressedOrder()
    }

    interface ClickAndCollectProductDetailsPresenter : Architecture.Presenter {
        fun addToOrder()
    }

    interface ClickAndCollectBasketMainPresenter : Architecture.Presenter

    interface UseCase : Architecture.UseCase {
        fun getCategories(): Single<List<ClickAndCollectProductCategory>>
        fun getProducts(): Single<List<ClickAndCollectProduct>>
        /** Puts one piece of the product in the basket. */
        fun addToBasket(productId: String)
        /** The products in the basket, one id per piece. */
        fun getBasket(): List<String>
        /** Orders the basket for the member; the ordered pieces leave the basket once the order is taken. */
        fun order(): Single<ClickAndCollectOrder>
    }

    /** The click-and-collect calls of the loyalty API; authorization is the member's raw token. */
    interface ClickAndCollectRetrofitRepository {
        @GET("click-and-collect/categories")
        fun getCategories(): Single<List<ClickAndCollectProductCategory>>

        @GET("click-and-collect/products")
        fun getProducts(): Single<List<ClickAndCollectProduct>>

        @POST("me/click-and-collect/orders")
        fun order(@Header("Authorization") authorization: String?, @Body body: ClickAndCollectOrderBody): Single<ClickAndCollectOrder>
    }
}
