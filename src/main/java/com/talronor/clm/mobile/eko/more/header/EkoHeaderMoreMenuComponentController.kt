/*
 * Adapts the shared header more-menu controller for Eko by installing the Eko renderer builder and
 * choosing a guest or member layout from the user's login state.
 */
package com.talronor.clm.mobile.eko.more.header

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.member.presentation.headermoremenu.HeaderMoreMenuComponentController

class EkoHeaderMoreMenuComponentController(
        override val componentModel: EkoHeaderMoreMenuComponentModel,
        override val userUseCase: UserContract.UserUseCase)
    : HeaderMoreMenuComponentController(componentModel, userUseCase) {

    override fun initBuilder() {
        rendererBuilder = EkoHeaderMoreMenuComponentRenderer.EkoHeaderMoreMenuComponentRendererBuilder()
    }

    /**
     * This is re-evaluated on every read, so the layout follows the current login state.
     */
    override val layoutRes: Int get() {
        return when(userUseCase.isLoggedIn()) {
            false -> R.layout.view_header_more_guest_eko
            else -> R.layout.view_header_more_eko
        }
    }
}
