package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The search box above a filter's list, declared in filter layouts.
 */
open class CLMFilterSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
