/*
 * Draws Compose text in the same label styles that the view-based CLMLabel uses. ClmText turns the
 * style key into a TextStyle through labelTextStyle. That function looks up the style in the
 * injected label style container and its font in the injected font container. The second ClmText
 * overload only renames the text parameter.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.graphics.Typeface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.util.components.resources.CLMFontContainer
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * [text] in the label style named [style] (a CLMLabelStyles key), as CLMLabel draws it.
 */
@Composable
fun ClmText(
    text: String,
    style: Int,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // The style is rebuilt from the containers on every recomposition; nothing is remembered.
    Text(
        text = text,
        modifier = modifier,
        style = labelTextStyle(LocalContext.current, style),
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * The Compose text style of the label style named [key]; the default style for an unknown key.
 */
internal fun labelTextStyle(context: Context, key: Int): TextStyle {
    val styles: CLMStyleContainer<CLMLabel.Style> = injector(context).instance()
    // A key missing from the container gives the plain default style, with no colour and no font.
    val style = styles.fromKey(key) ?: return TextStyle.Default
    val fonts: CLMFontContainer = injector(context).instance()
    // A zero font resource or an unregistered font name gives null. The style then keeps the
    // default size and line height and sets no font family.
    val font = fonts.getFont(context, style.font)
    // Looks for a font resource named after fontName in the app's package. 0 means there is none,
    // and the family then falls back to the system family of that name, as
    // CLMFontContainer.getTypeface does.
    val fontId = font?.let { context.resources.getIdentifier(it.fontName, "font", context.packageName) } ?: 0
    return TextStyle(
        color = Color(ContextCompat.getColor(context, style.textColor)),
        fontSize = font?.size?.sp ?: TextStyle.Default.fontSize,
        lineHeight = font?.lineHeight?.sp ?: TextStyle.Default.lineHeight,
        fontFamily = if (fontId != 0) FontFamily(Font(fontId)) else font?.let { FontFamily(Typeface.create(it.fontName, Typeface.NORMAL)) },
        fontFeatureSettings = font?.fontFeatureSettings
    )
}

/** [content] in the label style named [style]. */
@Composable
fun ClmText(content: String, style: Int, modifier: Modifier = Modifier) = ClmText(text = content, style = style, modifier = modifier)
