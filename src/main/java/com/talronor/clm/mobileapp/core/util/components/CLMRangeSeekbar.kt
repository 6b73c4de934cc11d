/*
 * Draws a custom view: a full bar, a highlighted segment between two thumbs, and the thumbs as
 * circles. Values map to x linearly over the padded width minus one thumb radius at each end. The
 * setters only stage minThumb and maxThumb, and apply clamps them and redraws. Touch picks a thumb
 * on down and moves it on each move without letting the two cross. Every step is reported to the
 * change listener, and the end of a drag to the final value listener.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMRangeSeekbarStyle
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector
import kotlin.math.abs

/**
 * A bar with two thumbs choosing a range between 0 and [maxValue]. The setters stage values and
 * return the seekbar, so calls chain; [apply] shows them and tells the change listener. Style:
 * `clmRangeSeekbarStyle`.
 */
open class CLMRangeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Thumb colours, the bar's colour and the colour of the bar between the thumbs.
     */
    data class Style(
        override val key: Int,
        @ColorRes val leftThumbColor: Int,
        @ColorRes val rightThumbColor: Int,
        @ColorRes val barColor: Int,
        @ColorRes val barHighlightColor: Int
    ) : CLMStyleContainer.Style

    /**
     * Kept as a Number although only Float values are set; the code that reads it converts with
     * toFloat.
     */
    var maxValue: Number = 100f
        private set

    private var minThumb = 0f
    private var maxThumb = 100f
    /**
     * Holds NONE, MIN or MAX from the companion. NONE means no drag is in progress, so moves are
     * ignored.
     */
    private var dragged: Int = NONE

    private var changeListener: OnRangeSeekbarChangeListener? = null
    private var finalValueListener: OnRangeSeekbarFinalValueListener? = null

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density; strokeCap = Paint.Cap.ROUND }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * density; strokeCap = Paint.Cap.ROUND }
    private val leftThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMRangeSeekbar, defStyleAttr, 0)
        val key = a.getResourceId(R.styleable.CLMRangeSeekbar_clmRangeSeekbarStyle, 0)
        a.recycle()
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        // Without the attribute the seekbar takes the core's secondary seekbar style.
        val style = styles.fromKey(if (key != 0) key else CLMRangeSeekbarStyle.RANGESEEKBAR_SECONDARY)
        // When no style matches the key, each paint falls back to the given core colour resource.
        barPaint.color = color(style?.barColor, R.color.clm_divider_color)
        highlightPaint.color = color(style?.barHighlightColor, R.color.clm_secondary_color)
        leftThumbPaint.color = color(style?.leftThumbColor, R.color.clm_secondary_color)
        rightThumbPaint.color = color(style?.rightThumbColor, R.color.clm_secondary_color)
    }

    private fun color(@ColorRes res: Int?, @ColorRes default: Int) = ContextCompat.getColor(context, res ?: default)

    fun setMinStartValue(value: Float): CLMRangeSeekbar {
        // Not clamped here; an out-of-range value is kept until apply.
        minThumb = value
        return this
    }

    fun setMaxStartValue(value: Float): CLMRangeSeekbar {
        maxThumb = value
        return this
    }

    fun setMaxValue(value: Float): CLMRangeSeekbar {
        maxValue = value
        return this
    }

    fun setStartValue(min: Float, max: Float): CLMRangeSeekbar {
        minThumb = min
        maxThumb = max
        return this
    }

    /**
     * Shows the staged values (kept within 0..maxValue, the lower one first) and tells the change
     * listener.
     */
    fun apply() {
        val max = maxValue.toFloat()
        // Order matters: minThumb is clamped first and then bounds maxThumb. For example, min 30,
        // max 20 and maxValue 100 give 30 and 30.
        minThumb = minThumb.coerceIn(0f, max)
        maxThumb = maxThumb.coerceIn(minThumb, max)
        invalidate()
        changeListener?.valueChanged(minThumb, maxThumb)
    }

    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener) {
        changeListener = listener
    }

    fun removeRangeSeekbarChangeListener() {
        changeListener = null
    }

    fun setOnRangeSeekbarFinalValueListener(listener: OnRangeSeekbarFinalValueListener) {
        finalValueListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the thumb diameter plus vertical padding, adjusted by the parent's spec. Width
        // takes whatever the spec allows.
        val height = resolveSize((thumbRadius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    private val barStart get() = paddingLeft + thumbRadius
    /**
     * Kept at least 1 px so that valueOf never divides by zero before layout or in a view that is
     * too narrow.
     */
    private val barWidth get() = (width - paddingLeft - paddingRight - 2 * thumbRadius).coerceAtLeast(1f)

    private fun xOf(value: Float): Float {
        val max = maxValue.toFloat()
        // Linear mapping: for example, with barWidth 200 px and maxValue 100, a value of 25 lands
        // at barStart + 50. A maxValue of 0 puts every value at barStart.
        return barStart + if (max > 0f) barWidth * value / max else 0f
    }

    /**
     * The inverse of xOf, clamped to 0..maxValue, so a finger past either end pins the thumb
     * there.
     */
    private fun valueOf(x: Float): Float = ((x - barStart) / barWidth * maxValue.toFloat()).coerceIn(0f, maxValue.toFloat())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(barStart, y, barStart + barWidth, y, barPaint)
        canvas.drawLine(xOf(minThumb), y, xOf(maxThumb), y, highlightPaint)
        canvas.drawCircle(xOf(minThumb), y, thumbRadius, leftThumbPaint)
        canvas.drawCircle(xOf(maxThumb), y, thumbRadius, rightThumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb moves; on a tie the one the finger is on the outer side of.
                val toMin = abs(event.x - xOf(minThumb))
                val toMax = abs(event.x - xOf(maxThumb))
                // With both thumbs at the same point, a touch left of it drags the minimum and a
                // touch right of it the maximum, so overlapping thumbs can still be separated.
                dragged = if (toMin < toMax || (toMin == toMax && event.x < xOf(minThumb))) MIN else MAX
                // Stops a scrolling parent from taking over the gesture while a thumb is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The thumb jumps to the touch point right away, not only on the first move.
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The final value goes out only if a drag began in this view.
                if (dragged != NONE) finalValueListener?.finalValue(minThumb, maxThumb)
                dragged = NONE
            }
        }
        // Every event is consumed while the view is enabled, including those the when ignores.
        return true
    }

    private fun moveThumb(x: Float) {
        val value = valueOf(x)
        when (dragged) {
            // Each thumb stops at the other, so minThumb never exceeds maxThumb.
            MIN -> minThumb = value.coerceAtMost(maxThumb)
            MAX -> maxThumb = value.coerceAtLeast(minThumb)
            else -> return
        }
        invalidate()
        changeListener?.valueChanged(minThumb, maxThumb)
    }

    private companion object {
        const val NONE = 0
        const val MIN = 1
        const val MAX = 2
    }
}
