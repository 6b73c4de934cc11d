package com.talronor.clm.mobileapp.core.presentation.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

/**
 * A screen's top bar (the big one, title under the buttons), declared in layouts.
 */
open class CLMToolbarBig @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Background and icon colours, the title's label style and the button styles of the left and
     * right buttons.
     */
    data class Style(
        override val key: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val iconColor: Int,
        val titleStyle: Int,
        val leftButtonStyle: Int,
        val rightButtonStyle: Int
    ) : CLMStyleContainer.Style
}
