/*
 * Lays children out in a Column painted with a colour resource.
 */
package com.talronor.clm.mobileapp.core.util.components.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

/**
 * A column on the colour resource [backgroundColor].
 */
@Composable
fun CLMColumnCompose(
    modifier: Modifier = Modifier,
    backgroundColor: Int,
    content: @Composable ColumnScope.() -> Unit
) {
    // The background is added after the caller's modifier, so any padding the caller gives lies
    // outside the painted area.
    Column(modifier = modifier.background(colorResource(id = backgroundColor)), content = content)
}
