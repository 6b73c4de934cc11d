package com.talronor.clm.mobileapp.core.util.components.resources

import android.content.Context
import com.talronor.clm.mobileapp.core.R

/**
 * The fonts of the core's own text styles (the button label styles of CLMLabelStyles). Programs
 * add them to their own base fonts in the CLMFontContainer.
 */
object CLMBaseFonts {

    const val fontButton = "sans-serif-medium"

    /**
     * A dimension read with Resources.getDimension (pixels) back in dp.
     */
    fun dimenToDp(dimen: Float, context: Context): Float =
        dimen / context.resources.displayMetrics.density

    fun getBaseFonts(context: Context): Map<String, CLMFont> = hashMapOf(
        context.getString(R.string.styles_font_clm_button) to CLMFont(fontButton, 17F, 22F),
        context.getString(R.string.styles_font_clm_button_small) to CLMFont(fontButton, 15F, 20F)
    )
}
