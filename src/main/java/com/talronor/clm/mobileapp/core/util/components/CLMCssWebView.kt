package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.talronor.clm.mobileapp.core.util.injector
import kotlin.math.roundToInt

/**
 * A web view that shows HTML text (CMS pages…) in the program's look: the program's subclass gives
 * the style sheet ([cssStyle]), built from its colours and fonts with [getHexColor],
 * [styleResolver] and [prepareFontFeatureSettings].
 */
abstract class CLMCssWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /** The size and line height (CSS px) and the OpenType features of a text style. */
    data class CssFont(val fontSize: Int, val lineHeight: Int?, val fontFeatureSettings: String?)

    /** Reads the program's text styles for the style sheet. */
    class StyleResolver(private val context: Context) {
        /** The font of the font style string resource; a default size when the program has none. */
        fun resolveFont(@StringRes fontRes: Int): CssFont {
            val font = context.injector().instance<CLMFontContainer>().getFont(context, fontRes)
                ?: return CssFont(DEFAULT_FONT_SIZE, null, null)
            return CssFont(font.size.roundToInt(), font.lineHeight.roundToInt(), font.fontFeatureSettings)
        }
    }

    /** The style sheet the HTML is shown with. */
    abstract val cssStyle: String

    protected val styleResolver = StyleResolver(context)

    /** Shows [html] with [cssStyle]. */
    fun setHtmlValue(html: String) {
        loadDataWithBaseURL(null, "<html><head><style>$cssStyle</style></head><body>$html</body></html>", "text/html", "UTF-8", null)
    }

    /** The colour resource as CSS text, e.g. `#1A2B3C`. */
    protected fun getHexColor(@ColorRes colorRes: Int): String =
        String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, colorRes))

    /** The font's OpenType features as a CSS declaration; empty when it has none. */
    protected fun prepareFontFeatureSettings(font: CssFont): String =
        font.fontFeatureSettings?.takeIf { it.isNotBlank() }?.let { "font-feature-settings: $it;" } ?: ""

    private companion object {
        const val DEFAULT_FONT_SIZE = 16
    }
}
