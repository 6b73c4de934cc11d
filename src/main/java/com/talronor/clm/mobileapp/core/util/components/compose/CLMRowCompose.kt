/*
 * Lays children out in a Row with the given arrangement and alignment, painted with a colour
 * resource only when one is given.
 */
package com.talronor.clm.mobileapp.core.util.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * A row on the colour resource [backgroundColor] (none: transparent).
 */
@Composable
fun CLMRowCompose(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    backgroundColor: Int? = null,
    content: @Composable RowScope.() -> Unit
) {
    // When backgroundColor is null, the caller's modifier passes through untouched and nothing is
    // painted. Otherwise the background comes after it, leaving any caller padding outside the
    // painted area.
    Row(
        modifier = backgroundColor?.let { modifier.background(colorResource(id = it)) } ?: modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
