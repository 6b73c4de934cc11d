package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A button drawn in a named button style, set with the `clmButtonStyle` attribute or [setStyle].
 */
open class CLMButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * A button style: the label style of its text, the background drawable (none for borderless
     * buttons) tinted with [backgroundColor], the elevation in dp, and the opacity the whole
     * button is drawn with.
     */
    data class Style(
        override val key: Int,
        val labelStyle: Int,
        @DrawableRes val background: Int? = null,
        @ColorRes val backgroundColor: Int? = null,
        val elevation: Int = 0,
        val opacity: Float = 1f
    ) : CLMStyleContainer.Style

    init {
        isAllCaps = false
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMButton, defStyleAttr, 0)
        val key = a.getResourceId(R.styleable.CLMButton_clmButtonStyle, 0)
        a.recycle()
        if (key != 0) setStyle(key)
    }

    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        styles.fromKey(key)?.let { setStyle(it) }
    }

    fun setStyle(style: Style) {
        CLMLabel.applyStyle(this, style.labelStyle)
        background = style.background?.let { ContextCompat.getDrawable(context, it) }
        ViewCompat.setBackgroundTintList(
            this,
            style.backgroundColor?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
        )
        ViewCompat.setElevation(this, style.elevation * resources.displayMetrics.density)
        alpha = style.opacity
    }
}
