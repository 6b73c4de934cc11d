package com.talronor.clm.mobileapp.core.util.components.resources

import android.content.Context
import kotlin.math.roundToInt

/**
 * Converts sizes between the units layouts use.
 */
class CLMResourcesResolver {
    companion object {
        fun convertDpToPx(dp: Int, context: Context): Int =
            (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
