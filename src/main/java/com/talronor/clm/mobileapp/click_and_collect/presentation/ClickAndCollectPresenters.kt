/*
 * The three click-and-collect screens' view models and presenters, plus the view that hosts their
 * Compose content. Each view model loads its data in init, so loading starts when
 * ViewModelProvider first creates it, and it keeps state that its presenter forwards to
 * ClickAndCollectComposeView.render. User actions go the other way, from presenter to view model
 * to the shared use case. show ties a presenter to the fragment's lifetime and sets Compose
 * content that reads a snapshot state, so every render redraws the screen.
 */
package com.talronor.clm.mobileapp.click_and_collect.presentation

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectBasketMainViewState
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectProductDetailsViewState
import com.talronor.clm.mobileapp.click_and_collect.ClickAndCollectContract.ClickAndCollectProductListViewState
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelSingleObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

/**
 * Hosts a click-and-collect Compose screen among the views: draws it with the last state its
 * presenter handed over. No screen of either program holds one (nothing routes to click-and-collect).
 */
class ClickAndCollectComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Architecture.CustomView {

    /**
     * A Compose snapshot state: each write in render recomposes the content that reads it. It is
     * typed Any? because one host class serves all three state types.
     */
    private val state = mutableStateOf<Any?>(null)
    /**
     * The ComposeView is this frame's only child, added at construction.
     */
    private val composeView = ComposeView(context).also { addView(it) }

    fun render(newState: Any) {
        state.value = newState
    }

    /** Shows [content] with the presenter's states (its view model's current one first), observed while [fragment] lives. */
    fun <S : BaseViewModel.ApplicationViewState> show(presenter: Architecture.Presenter, fragment: Fragment, content: @Composable (S) -> Unit) {
        (presenter as BasePresenter<*, *>).observe(fragment)
        // Keeps a state that render has already delivered; otherwise it starts from the view
        // model's current state so the first frame is not empty.
        state.value = state.value ?: presenter.viewModel.state
        // The cast is unchecked. If S does not match the presenter's state type, the failure shows
        // up only when content runs. A null state draws nothing.
        @Suppress("UNCHECKED_CAST")
        composeView.setContent { (state.value as S?)?.let { content(it) } }
    }
}

/** The catalogue and the basket's size; ordering sends the basket. */
class ClickAndCollectProductListViewModel(app: Application) : BaseViewModel<ClickAndCollectProductListViewState>(app) {

    /**
     * The application-wide use case, so this screen sees the same basket as the details and basket
     * screens.
     */
    private val useCase: ClickAndCollectContract.UseCase = app.injector().instance()

    init {
        // zip waits for both calls; if either fails, no state is set and loadingState stays
        // LOADING from the default. The basket is read with the catalogue, so pieces added earlier
        // show at once.
        Single.zip(useCase.getCategories(), useCase.getProducts(), BiFunction { categories: List<com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProductCategory>, products: List<com.talronor.clm.mobileapp.click_and_collect.data.model.ClickAndCollectProduct> -> categories to products })
            .subscribeWith(ViewModelSingleObserver(this, ObserverConfig.SHOW_ERROR) {
                setState(state.copy(categories = it.first, products = it.second, basket = useCase.getBasket(), loadingState = Architecture.CLMLoadingState.LOADED))
            }).addTo(disposables)
    }

    override fun getDefaultViewState() = ClickAndCollectProductListViewState()

    fun add(productId: String) {
        useCase.addToBasket(productId)
        // Re-reads the basket after adding: ["a"] plus "b" gives ["a", "b"].
        setState(state.copy(basket = useCase.getBasket()))
    }

    fun order() {
        // loadingState is not changed while the order is in flight. After success the basket is
        // re-read; since the use case has removed the sent pieces, only pieces added meanwhile
        // remain.
        useCase.order().subscribeWith(ViewModelSingleObserver(this, ObserverConfig.SHOW_ERROR) {
            setState(state.copy(order = it, basket = useCase.getBasket()))
        }).addTo(disposables)
    }
}

class ClickAndCollectProductListPresenterImpl(
    private val view: ClickAndCollectComposeView,
    viewModel: ClickAndCollectProductListViewModel,
    private val router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<ClickAndCollectProductListViewState, ClickAndCollectProductListViewModel>(viewModel, uiEventHandler),
    ClickAndCollectContract.ClickAndCollectProductListPresenter {

    /**
     * Every state the view model emits is handed to the host view to draw.
     */
    override fun onViewStateChanged(state: ClickAndCollectProductListViewState) = view.render(state)

    override fun onBackPressed() = router.previousScreen()

    /** The router has no click-and-collect product route, so a card's tap leads nowhere. */
    override fun onPressedProduct() = Unit

    /**
     * Goes through the view model so the basket in the state is refreshed.
     */
    override fun addProductToList(id: String) = viewModel.add(id)

    /**
     * The order result reaches the screen only through the view model's state.
     */
    override fun onPressedOrder() = viewModel.order()
}

/** A product's details (none is handed over by any caller); adding puts it in the basket. */
class ClickAndCollectProductDetailsViewModel(app: Application) : BaseViewModel<ClickAndCollectProductDetailsViewState>(app) {
    private val useCase: ClickAndCollectContract.UseCase = app.injector().instance()

    override fun getDefaultViewState() = ClickAndCollectProductDetailsViewState()

    fun addToBasket() {
        // The default state has no product, so this does nothing until a product with an id is
        // set.
        state.product?.id?.let { useCase.addToBasket(it) }
    }
}

class ClickAndCollectProductDetailsPresenterImpl(
    private val view: ClickAndCollectComposeView,
    viewModel: ClickAndCollectProductDetailsViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<ClickAndCollectProductDetailsViewState, ClickAndCollectProductDetailsViewModel>(viewModel, uiEventHandler),
    ClickAndCollectContract.ClickAndCollectProductDetailsPresenter {

    override fun onViewStateChanged(state: ClickAndCollectProductDetailsViewState) = view.render(state)

    /**
     * Adds the shown product to the shared basket; the details state itself does not change.
     */
    override fun addToOrder() = viewModel.addToBasket()
}

/** The basket's products, one row a piece. */
class ClickAndCollectBasketMainViewModel(app: Application) : BaseViewModel<ClickAndCollectBasketMainViewState>(app) {
    private val useCase: ClickAndCollectContract.UseCase = app.injector().instance()

    init {
        // Maps each basket id to its product, in basket order. A duplicate id gives a repeated
        // row, and an id missing from the catalogue is dropped: basket [b, b, x] gives [b, b]. The
        // basket is read once, when the products arrive.
        useCase.getProducts().subscribeWith(ViewModelSingleObserver(this, ObserverConfig.SHOW_ERROR) { products ->
            setState(state.copy(products = useCase.getBasket().mapNotNull { id -> products.firstOrNull { it.id == id } }))
        }).addTo(disposables)
    }

    override fun getDefaultViewState() = ClickAndCollectBasketMainViewState()
}

class ClickAndCollectBasketMainPresenterImpl(
    private val view: ClickAndCollectComposeView,
    viewModel: ClickAndCollectBasketMainViewModel,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<ClickAndCollectBasketMainViewState, ClickAndCollectBasketMainViewModel>(viewModel, uiEventHandler),
    ClickAndCollectContract.ClickAndCollectBasketMainPresenter {

    /**
     * Forwards each state to the host view; this screen has no actions of its own.
     */
    override fun onViewStateChanged(state: ClickAndCollectBasketMainViewState) = view.render(state)
}
