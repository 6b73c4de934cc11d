package com.talronor.clm.mobileapp.core

/**
 * Values made up for the screens that no single model of the data layer holds.
 */
interface PureFabricationContract {

    /** A points balance as shown: value is the number as text, label the name of the points. */
    data class CLMPoints(val value: String, val label: String = "")
}
