package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.talronor.clm.mobileapp.core.R

/**
 * The search box above a filter's list, declared in filter layouts. Its filter and search icons
 * show once a screen takes them (to hear their clicks).
 */
open class CLMFilterSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val searchIcon = CLMTintableImageView(context).apply { setImageResource(R.drawable.ic_search); visibility = View.GONE }
    private val filterIcon = CLMTintableImageView(context).apply { setImageResource(R.drawable.ic_filter_eko); visibility = View.GONE }

    init {
        addView(searchIcon)
        addView(filterIcon)
    }

    val filter: CLMTintableImageView
        get() = filterIcon.also { it.visibility = View.VISIBLE }

    val searchButton: CLMTintableImageView
        get() = searchIcon.also { it.visibility = View.VISIBLE }
}
