/*
 * Names the button style keys that the core refers to. Each key is the id of a string resource,
 * and they sit in a style container typed for CLMButton styles. Unlike the label styles, this
 * class adds no styles to itself. Each key gets its look only from whatever CLMButton.Style a
 * program's container holds under it.
 */
package com.talronor.clm.mobileapp.core.util.components.styles

import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMButton

/**
 * The core's button style keys; a program's button container gives them their look.
 */
open class CLMButtonStyles : CLMStyleContainer<CLMButton.Style>() {
    /**
     * Each key is the Int that a CLMButton.Style carries in its key field and that fromKey is
     * given.
     */
    companion object {
        val BUTTON_SECONDARY_SMALL = R.string.styles_button_secondary_small
        val BUTTON_SECONDARY_DISABLED = R.string.styles_button_secondary_disabled
        val BUTTON_SECONDARY_DISABLED_SMALL = R.string.styles_button_secondary_disabled_small
        val BUTTON_SHADOW_DISABLED = R.string.styles_button_shadow_disabled
        val BUTTON_SHADOW_DISABLED_SMALL = R.string.styles_button_shadow_disabled_small
        val BUTTON_ERROR = R.string.styles_button_error
        val BUTTON_INVERSE_SECONDARY = R.string.styles_button_inverse_secondary
        val BUTTON_INVERSE_ACCENT = R.string.styles_button_inverse_accent
        val BUTTON_BORDERLESS_SECONDARY = R.string.styles_button_borderless_secondary
        val BUTTON_BORDERLESS_SECONDARY_SMALL = R.string.styles_button_borderless_secondary_small
        val BUTTON_BORDERLESS_ON_ACCENT_SMALL = R.string.styles_button_borderless_onAccent_small
        val BUTTON_BORDERLESS_ON_SURFACE_VARIANT_SMALL = R.string.styles_button_borderless_onSurface_variant_small
        val BUTTON_BORDERLESS_ON_ERROR = R.string.styles_button_borderless_onError
        val BUTTON_BORDERLESS_ON_ERROR_SMALL = R.string.styles_button_borderless_onError_small
        /**
         * The outlined keys below follow the same lookup; nothing in this class gives them a
         * border or colours.
         */
        val BUTTON_OUTLINED = R.string.styles_button_outlined
        val BUTTON_OUTLINED_VARIANT = R.string.styles_button_outlined_variant
        val BUTTON_OUTLINED_SECONDARY_SMALL = R.string.styles_button_outlined_secondary_small
        val BUTTON_OUTLINED_ON_PRIMARY_SMALL = R.string.styles_button_outlined_onPrimary_small
        val BUTTON_OUTLINED_ON_ERROR_SMALL = R.string.styles_button_outlined_onError_small
        val BUTTON_VARIANT_OUTLINED_SECONDARY = R.string.styles_button_variant_outlined_secondary
        val BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED = R.string.styles_button_variant_outlined_secondary_disabled
        /**
         * These three keys are looked up like all the others; nothing here sets their look.
         */
        val GOOGLE_BUTTON = R.string.styles_button_google
        val TWITTER_BUTTON = R.string.styles_button_twitter
        val FACEBOOK_BUTTON = R.string.styles_button_facebook
    }
}
