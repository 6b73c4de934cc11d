package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.util.components.CLMEditText

/**
 * The edit text's style container; a program's subclass adds its styles.
 */
open class CLMEditTextStyles : CLMStyleContainer<CLMEditText.Style>()
