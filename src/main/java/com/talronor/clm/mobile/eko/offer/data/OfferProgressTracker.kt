/*
 * Describes a progress tracker with current and maximum values, its ticks, and cascading deletion.
 */
package com.talronor.clm.mobile.eko.offer.data

import com.talronor.clm.mobileapp.core.Architecture

interface OfferProgressTracker : Architecture.CascadeDeletable {

    val code: String
    val name: String?
    val maxValue: Long
    val currentValue: Long
    val currentValueText: String?
    val ticks: List<OfferProgressTicks>
}
