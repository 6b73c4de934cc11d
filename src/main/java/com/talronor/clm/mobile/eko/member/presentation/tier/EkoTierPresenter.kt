package com.talronor.clm.mobile.eko.member.presentation.tier

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BasePresenter

/**
 * The tiers screen's presenter: each state goes to the screen (the screen's tabs show the tiers'
 * descriptions themselves).
 */
class EkoTierPresenter(
    val view: EkoTierScreen,
    viewModel: EkoTierViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    val uiEventResolver: Architecture.UiEventResolver
) : BasePresenter<EkoTierViewState, EkoTierViewModel>(viewModel, uiEventHandler) {

    override fun onViewStateChanged(state: EkoTierViewState) = view.render(state)
}
