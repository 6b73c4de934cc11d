/*
 * Factory binding that assembles the transactions presenter from a pair holding a view and a
 * fragment. The fragment is passed as the argument for resolving the view model. The view is
 * passed as the argument for resolving the UI event handler. The router and analytics come from
 * plain untagged lookups, and the pieces go to the presenter in the order view, model, router,
 * handler, analytics.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment

import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.transaction.EkoTransactionsPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal val EkoTransactionsPresenterFactory:
        BindingKodein.(Pair<EkoTransactionContract.EkoTransactionsView, Fragment>) -> EkoTransactionsPresenter = { dependency ->
    val view = dependency.first
    // the view model is scoped to the fragment, the event handler to the view
    val model = With(EkoTransactionsPresenterFragmentTypeRef(), dependency.second)
        .Instance(EkoTransactionsPresenterViewModelTypeRef(), null)
    val handler = With(EkoTransactionsPresenterCustomViewTypeRef(), dependency.first as Architecture.CustomView)
        .Instance(EkoTransactionsPresenterUiEventHandlerTypeRef(), null)
    val router = kodein.Instance(EkoTransactionsPresenterRouterTypeRef(), null)
    val analytics = kodein.Instance(EkoTransactionsPresenterAnalyticsTypeRef(), null)
    EkoTransactionsPresenter(view, model, router, handler, analytics)
}
