package com.talronor.clm.mobileapp.core.presentation.toolbar

import com.talronor.clm.mobileapp.core.util.components.styles.CLMToolbarStyles

/**
 * What a Compose collapsing toolbar shows: [title] in [style], and the icon [icon] (a drawable,
 * tinted with the colour [iconColor]) that calls [onPressed] when [enabled]. [extended]: it starts
 * at its expanded height.
 */
data class CollapsingToolbarState(
    val title: String,
    val style: CLMToolbar.Style = CLMToolbarStyles.SECONDARY_STYLE,
    val enabled: Boolean = true,
    val extended: Boolean = true,
    val icon: Int? = null,
    val iconColor: Int? = null,
    val onPressed: (() -> Unit)? = null
)
