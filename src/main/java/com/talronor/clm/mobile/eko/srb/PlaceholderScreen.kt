package com.talronor.clm.mobile.eko.srb

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talronor.clm.mobileapp.core.Architecture

/**
 * Shown by the router's screen objects whose screen the first commit does not hold (no class, no
 * layout): it says the screen is not available; back leaves it.
 */
class PlaceholderScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Architecture.Screen<Architecture.Presenter?> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_placeholder_srb)
    }

    override var presenter: Architecture.Presenter? = null
}
