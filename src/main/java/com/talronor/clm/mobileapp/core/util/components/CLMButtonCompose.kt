/*
 * Draws CLMButton styles in Compose. Each overload looks up the CLMButton.Style for its key in the
 * Kodein style container and maps it onto a Material Button. The text overload applies the
 * background colour, the opacity as alpha, the elevation in dp and the label style. The two short
 * overloads only rename parameters and forward to it. The content-slot overload uses the style's
 * background colour alone. An unknown key gives a transparent background, full opacity, zero
 * elevation and label style 0.
 */
package com.talronor.clm.mobileapp.core.util.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A Compose button drawn in the button style named [style] (a CLMButtonStyles key), as CLMButton
 * draws it: its background colour, opacity and elevation, and [text] in its label style.
 */
@Composable
fun CLMButton(
    style: Int,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
) {
    val context = LocalContext.current
    // The container and style are looked up again on every recomposition, so a key that changes
    // between compositions is picked up at once.
    val styles: CLMStyleContainer<CLMButton.Style> = injector(context).instance()
    val buttonStyle = styles.fromKey(style)
    // A style without a background colour, as for borderless buttons, or an unknown key falls back
    // to Color.Transparent.
    val background = buttonStyle?.backgroundColor?.let { colorResource(id = it) } ?: Color.Transparent
    // The elevation is in dp, so a style elevation of 4 becomes 4.dp; the view CLMButton gets the
    // same result by multiplying by the display density.
    Button(
        onClick = onClick,
        modifier = modifier.alpha(buttonStyle?.opacity ?: 1f),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = background),
        elevation = ButtonDefaults.elevation(defaultElevation = (buttonStyle?.elevation ?: 0).dp),
        contentPadding = contentPadding
    ) {
        // With no style found, the key 0 is passed on for the label style.
        Text(text = text, style = labelTextStyle(context, buttonStyle?.labelStyle ?: 0))
    }
}

/** The same button labelled [content]. */
@Composable
fun CLMButton(style: Int, modifier: Modifier = Modifier, content: String, onClick: () -> Unit) =
    CLMButton(style = style, text = content, onClick = onClick, modifier = modifier)

/** The same button, its tap handed to [onAction]. */
@Composable
fun CLMButton(style: Int, text: String, onAction: () -> Unit, modifier: Modifier = Modifier) =
    CLMButton(style = style, text = text, onClick = onAction, modifier = modifier)

/** A button in the style [style] whose label is the caller's [content]. */
@Composable
fun CLMButton(
    style: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Only the background colour is taken from the style here. Opacity, elevation and label style
    // are not applied, so the caller's content sets its own text look.
    val buttonStyle = injector(LocalContext.current).instance<CLMStyleContainer<CLMButton.Style>>().fromKey(style)
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonStyle?.backgroundColor?.let { colorResource(id = it) } ?: Color.Transparent),
        contentPadding = contentPadding,
        content = content
    )
}
