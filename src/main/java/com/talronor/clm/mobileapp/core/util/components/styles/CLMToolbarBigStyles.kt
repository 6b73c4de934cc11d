package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbarBig

/**
 * The big toolbar's style container; a program's subclass adds its styles.
 */
open class CLMToolbarBigStyles : CLMStyleContainer<CLMToolbarBig.Style>()
