package com.talronor.clm.mobileapp.core.util.components

import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A Compose radio button, checked when [selected]; [onClick] hears taps.
 */
@Composable
fun CLMRadioButton(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    RadioButton(selected = selected, onClick = onClick, modifier = modifier)
}
