package com.talronor.clm.mobileapp.core.util.components.resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The program's fonts, keyed by the text of a font style string resource (as the *BaseFonts
 * objects build them). Components resolve a style's font string resource through [getFont].
 */
class CLMFontContainer {

    var fontsContainer: Map<String, CLMFont> = emptyMap()

    private val typefaces = HashMap<String, Typeface>()

    fun getFont(context: Context, fontRes: Int): CLMFont? =
        if (fontRes == 0) null else fontsContainer[context.getString(fontRes)]

    /**
     * The typeface of [font]: the font resource of that name when the program has one, else the
     * system family of that name. Loaded once per name.
     */
    fun getTypeface(context: Context, font: CLMFont): Typeface =
        typefaces.getOrPut(font.fontName) {
            val id = context.resources.getIdentifier(font.fontName, "font", context.packageName)
            (if (id != 0) runCatching { ResourcesCompat.getFont(context, id) }.getOrNull() else null)
                ?: Typeface.create(font.fontName, Typeface.NORMAL)
        }
}
