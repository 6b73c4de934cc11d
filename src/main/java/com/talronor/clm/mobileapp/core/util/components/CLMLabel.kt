package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A text view drawn in a named label style (text colour and font), set with the `clmLabelStyle`
 * attribute or [style] / [setStyle].
 */
open class CLMLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A label style: [textColor] a colour resource, [font] the font style string resource whose
     * text keys the program's CLMFontContainer.
     */
    data class Style(
        override val key: Int,
        @ColorRes val textColor: Int,
        @StringRes val font: Int
    ) : CLMStyleContainer.Style

    /**
     * The key of the label style shown; setting it applies the style.
     */
    @set:JvmName("setStyleKey")
    var style: Int = 0
        set(value) {
            field = value
            applyStyle(this, value)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMLabel, defStyleAttr, 0)
        val key = a.getResourceId(R.styleable.CLMLabel_clmLabelStyle, 0)
        a.recycle()
        if (key != 0) style = key
    }

    fun setStyle(key: Int) {
        style = key
    }

    fun setStyle(style: Style) {
        this.style = style.key
        applyStyle(this, style)
    }

    /** Draws the text in the colour resource [color]. */
    fun setLabelColor(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

    /**
     * Shows [html] as formatted text (links, bold, line breaks...).
     */
    fun setHtmlValue(html: String) {
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /**
         * Draws [textView] in the label style named [key] of the program's label styles; an
         * unknown key leaves it as it is. Components use it for their text parts.
         */
        fun applyStyle(textView: TextView, key: Int) {
            if (key == 0) return
            val styles: CLMStyleContainer<Style> = injector(textView.context).instance()
            styles.fromKey(key)?.let { applyStyle(textView, it) }
        }

        fun applyStyle(textView: TextView, style: Style) {
            val context = textView.context
            textView.setTextColor(ContextCompat.getColor(context, style.textColor))
            val fonts: CLMFontContainer = injector(context).instance()
            val font = fonts.getFont(context, style.font) ?: return
            textView.typeface = fonts.getTypeface(context, font)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, font.size)
            TextViewCompat.setLineHeight(
                textView,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, font.lineHeight, context.resources.displayMetrics).toInt()
            )
            textView.fontFeatureSettings = font.fontFeatureSettings
        }
    }
}
