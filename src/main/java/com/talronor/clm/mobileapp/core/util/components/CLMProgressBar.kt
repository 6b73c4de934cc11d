/*
 * Builds the bar's drawable in code from a style that is looked up by key in the injected style
 * container. The drawable has a track layer and a clipped progress layer, tagged with the platform
 * ids ProgressBar uses to find them. Setting style stores the key and redraws at once; an unknown
 * key keeps the current drawable.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A horizontal progress bar drawn in a named style (track and progress colours, rounded ends or
 * not), set with the `clmProgressBarStyle` attribute, [style] or [setStyle].
 */
open class CLMProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    data class Style(
        override val key: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val progressColor: Int,
        val rounded: Boolean
    ) : CLMStyleContainer.Style

    /**
     * The key of the style shown; setting it applies the style.
     */
    @set:JvmName("setStyleKey")
    var style: Int = 0
        set(value) {
            field = value
            val styles: CLMStyleContainer<Style> = injector(context).instance()
            styles.fromKey(value)?.let { applyStyle(it) }
        }

    init {
        // Makes the bar determinate, so the clipped layer follows the progress value.
        isIndeterminate = false
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMProgressBar, defStyleAttr, 0)
        val key = a.getResourceId(R.styleable.CLMProgressBar_clmProgressBarStyle, 0)
        a.recycle()
        if (key != 0) style = key
    }

    fun setStyle(key: Int) {
        style = key
    }

    private fun applyStyle(style: Style) {
        // Multiplying by density turns 100 dp into pixels; for example, at a density of 2 the
        // radius is 200 px.
        val radius = if (style.rounded) 100 * resources.displayMetrics.density else 0f
        val track = GradientDrawable().apply {
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, style.backgroundColor))
        }
        val bar = GradientDrawable().apply {
            cornerRadius = radius
            setColor(ContextCompat.getColor(context, style.progressColor))
        }
        // ClipDrawable shows the part of bar that matches the level ProgressBar sets from
        // progress, growing from the start edge.
        progressDrawable = LayerDrawable(arrayOf(track, ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL))).apply {
            // Without these ids, ProgressBar would not find the track and the layer to clip.
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
    }
}
