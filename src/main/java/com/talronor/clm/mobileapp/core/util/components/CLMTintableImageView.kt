/*
 * Tints the image with an optional clmTint colour list read from XML. setTint later replaces any
 * tint with one fixed colour.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.talronor.clm.mobileapp.core.R

/**
 * An image view whose image is tinted with the `clmTint` colour when one is given.
 */
open class CLMTintableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMTintableImageView, defStyleAttr, 0)
        // Without clmTint, the view keeps whatever tint the base image view already has.
        if (a.hasValue(R.styleable.CLMTintableImageView_clmTint)) {
            ImageViewCompat.setImageTintList(this, a.getColorStateList(R.styleable.CLMTintableImageView_clmTint))
        }
        a.recycle()
    }

    /**
     * color is a colour value, not a resource id. ColorStateList.valueOf uses it for every state.
     */
    fun setTint(color: Int) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }
}
