/*
 * Wraps the Material Icon with no content description, so it is treated as decorative. The tint
 * falls back to the ambient LocalContentColor when no resource is given.
 */
package com.talronor.clm.mobileapp.core.util.components

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource

/**
 * [image] tinted with the colour resource [iconColor] (the content colour when null).
 */
@Composable
fun CLMIcon(image: Painter, modifier: Modifier = Modifier, iconColor: Int? = null) {
    Icon(
        painter = image,
        contentDescription = null,
        modifier = modifier,
        tint = iconColor?.let { colorResource(id = it) } ?: LocalContentColor.current
    )
}
