/*
 * Defines the Eko more-menu presenter contract, which extends the shared menu presenter with a
 * guest prompt and statuses navigation, plus string tags for menu entries.
 */
package com.talronor.clm.mobile.eko.more

import com.talronor.clm.mobileapp.core.MenuContract

interface EkoMenuContract {

    interface EkoMenuMorePresenter : MenuContract.MenuMorePresenter {
        fun showAnonymousBottomPanel()
        fun navigateToStatuses()
    }

    companion object {
        const val MENU_MORE_CONTACT_TAG = "MENU_MORE_CONTACT_TAG"
        const val MENU_MORE_FAQ_TAG = "MENU_MORE_FAQ_TAG"
        const val MENU_MORE_ABOUT_TAG = "MENU_MORE_ABOUT_TAG"
        const val MENU_MORE_SETTINGS_TAG = "MENU_MORE_SETTINGS_TAG"
        /**
         * Holds the four tags above, in the order they are declared.
         */
        val menuMoreGuestTag = listOf(MENU_MORE_CONTACT_TAG, MENU_MORE_FAQ_TAG, MENU_MORE_ABOUT_TAG, MENU_MORE_SETTINGS_TAG)
    }
}
