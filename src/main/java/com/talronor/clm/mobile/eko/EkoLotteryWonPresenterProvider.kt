/*
 * Builds an EkoLotteryWonPresenter from a view and its fragment, taking the other three
 * constructor arguments from Kodein. Unscoped instance() calls are resolved by the presenter's
 * parameter types, so their order must match the constructor.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.lottery.details.won.EkoLotteryWonPresenter
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.redemption.lottery.presentation.won.LotteryWonContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

/**
 * The view is passed to the presenter as is and also cast to Architecture.CustomView for a scoped
 * lookup, so a view that is not a CustomView throws ClassCastException.
 */
internal object EkoLotteryWonPresenterProvider :
    (BindingKodein, Pair<LotteryWonContract.LotteryWonView, Fragment>) -> EkoLotteryWonPresenter {

    // The view model is resolved for the fragment, the event handler for the view
    override fun invoke(
        kodein: BindingKodein,
        dependency: Pair<LotteryWonContract.LotteryWonView, Fragment>
    ): EkoLotteryWonPresenter =
        EkoLotteryWonPresenter(
            kodein.instance(),
            dependency.first,
            kodein.with(dependency.second).instance(),
            kodein.with(dependency.first as Architecture.CustomView).instance(),
            kodein.instance()
        )
}
