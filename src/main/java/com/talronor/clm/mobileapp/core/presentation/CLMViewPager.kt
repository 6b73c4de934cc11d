package com.talronor.clm.mobileapp.core.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The core's view pager. It records the last page selected in [lastKnownLocation], so a screen
 * that rebuilds its pages can reopen that page.
 */
open class CLMViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var lastKnownLocation: Int = 0
        private set

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                lastKnownLocation = position
            }
        })
    }
}
