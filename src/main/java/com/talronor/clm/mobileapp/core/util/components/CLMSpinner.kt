package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer

/**
 * The core's drop-down spinner, declared in layouts.
 */
open class CLMSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    /**
     * The label style of the spinner's rows.
     */
    data class Style(
        override val key: Int,
        val labelStyle: Int
    ) : CLMStyleContainer.Style
}
