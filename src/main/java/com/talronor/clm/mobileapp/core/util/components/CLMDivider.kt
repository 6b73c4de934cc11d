package com.talronor.clm.mobileapp.core.util.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.talronor.clm.mobileapp.core.R

/**
 * A thin full-width line between the sections of a Compose screen.
 */
@Composable
fun CLMDivider() {
    Divider(color = colorResource(id = R.color.clm_divider_color))
}
