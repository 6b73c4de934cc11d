/*
 * Describes one progress tick: a text label and a numeric value.
 */
package com.talronor.clm.mobile.eko.offer.data

interface OfferProgressTicks {
    val text: String
    val value: Long
}
