package com.talronor.clm.mobile.eko.util.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The virtual-card button that sits over the middle of the bottom menu; the router shows and hides
 * it together with the menu.
 */
class EkoBottomMenuImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}

/** The routers' name for the same view. */
typealias EkoBottomMenuImageView = EkoBottomMenuImage
