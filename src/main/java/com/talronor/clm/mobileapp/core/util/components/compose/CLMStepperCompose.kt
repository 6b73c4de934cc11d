/*
 * Shows − and + buttons around a number that the stepper keeps in its own remembered state.
 */
package com.talronor.clm.mobileapp.core.util.components.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

/**
 * A quantity stepper (−, value, +) starting at [stepInitData]'s value, kept between one and its
 * maximum.
 */
@Composable
fun CLMStepperCompose(stepInitData: StepperOption = StepperOption()) {
    // stepInitData is read only on the first composition. A later StepperOption with a different
    // currentValue does not reset the shown value.
    var value by remember { mutableStateOf(stepInitData.currentValue) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Disabled at 1: from 2, one tap gives 1 and the button then greys out. The + button stops
        // at maxValue the same way.
        TextButton(onClick = { value = (value - 1).coerceAtLeast(1) }, enabled = value > 1) { Text("−") }
        Text(value.toString())
        TextButton(onClick = { value = (value + 1).coerceAtMost(stepInitData.maxValue) }, enabled = value < stepInitData.maxValue) { Text("+") }
    }
}
