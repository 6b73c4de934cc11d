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
 * A row on the colour resource [backgroundColor].
 */
@Composable
fun CLMRowCompose(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    backgroundColor: Int,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier.background(colorResource(id = backgroundColor)),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
