/*
 * Builds an EkoBasketCheckoutPresenter for Kodein from a checkout view and its Fragment. The
 * navigator, router and analytics come from untagged bindings. The view model is resolved by a
 * factory that takes the Fragment, and the UI event handler by one that takes the view cast to
 * CustomView. Arguments follow the presenter's constructor order, with the navigator first.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.redemption.basket.EkoBasketCheckoutPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.redemption.basket.BasketContract
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object BasketCheckoutPresenterFactory : (BindingKodein, Pair<BasketContract.BasketCheckoutView, Fragment>) -> EkoBasketCheckoutPresenter {
    /**
     * The checkout view must also implement Architecture.CustomView, otherwise the cast throws
     * ClassCastException. Each call performs the lookups again, so the binding scopes decide
     * whether instances are shared.
     */
    override fun invoke(kodein: BindingKodein, dep: Pair<BasketContract.BasketCheckoutView, Fragment>): EkoBasketCheckoutPresenter =
        EkoBasketCheckoutPresenter(
                kodein.kodein.Instance(BasketCheckoutPresenterNavigatorTypeRef(), null),
                dep.first,
                kodein.kodein.Instance(BasketCheckoutPresenterRouterTypeRef(), null),
                kodein.With(BasketCheckoutPresenterFragmentTypeRef(), dep.second).Instance(BasketCheckoutPresenterViewModelTypeRef(), null),
                kodein.With(BasketCheckoutPresenterCustomViewTypeRef(), dep.first as Architecture.CustomView).Instance(BasketCheckoutPresenterUiEventHandlerTypeRef(), null),
                kodein.kodein.Instance(BasketCheckoutPresenterAnalyticsTypeRef(), null)
        )
}
