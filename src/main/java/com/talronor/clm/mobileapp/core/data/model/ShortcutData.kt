package com.talronor.clm.mobileapp.core.data.model

import androidx.annotation.DrawableRes

/**
 * An app shortcut the program offers on the launcher: the intent action ([appName]), the route
 * action it opens ([shortcutDestination], also the shortcut's id), its label and icon.
 */
data class ShortcutData(
    val appName: String,
    val shortcutDestination: String,
    val label: String,
    @DrawableRes val iconId: Int
)
