package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMCollapsingToolbar

/**
 * The collapsing toolbar's style container; a program's subclass adds its styles.
 */
open class CLMCollapsingToolbarStyles : CLMStyleContainer<CLMCollapsingToolbar.Style>()
