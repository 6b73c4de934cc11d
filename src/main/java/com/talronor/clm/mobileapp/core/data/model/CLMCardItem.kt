package com.talronor.clm.mobileapp.core.data.model

import androidx.annotation.DrawableRes
import java.util.Date

/**
 * What a list card shows: a name, a type label with its icon, the date the item is good until, a
 * badge image and a main image (image ids the server keeps, or URLs).
 */
data class CLMCardItem(
    val name: String,
    val type: String,
    @DrawableRes val typeIcon: Int,
    val newUntil: Date? = null,
    val badge: String? = null,
    val image: String? = null
)
