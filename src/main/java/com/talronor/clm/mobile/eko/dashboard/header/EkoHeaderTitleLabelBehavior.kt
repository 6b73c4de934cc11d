/*
 * Moves a header title label between an expanded and a collapsed position as the AppBarLayout
 * scrolls. On the first app bar change it reads both endpoints from two placeholder views' screen
 * locations, less the status bar height. On every change it then interpolates the label's top and
 * start margins by how far the bar has scrolled. The placeholders or coordinates must be set
 * before that first change.
 */
package com.talronor.clm.mobile.eko.dashboard.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class EkoHeaderTitleLabelBehavior(context: Context? = null, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<View>(context, attrs) {

    // Label positions when the header is expanded (start) and collapsed (end)
    var startX: Float = NO_VALUE; var startY: Float = NO_VALUE
    var endX: Float = NO_VALUE; var endY: Float = NO_VALUE

    var startPlaceholder: View? = null
    var endPlaceholder: View? = null

    private var initialized: Boolean = false

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency is AppBarLayout) {
            initValues(child)

            val totalScrollRange = dependency.totalScrollRange
            val currentY = Math.abs(dependency.y)
            // Delta is 1 with the bar at y 0 (expanded) and 0 at y minus totalScrollRange; range
            // 200 with y -50 gives 0.75.
            val delta = 1.0f - currentY / totalScrollRange

            // With startX 40, endX 100 and delta 0.75, newX is 100 + (-60 × 0.75) = 55.
            val newX  = endX + ((startX - endX) * delta)
            val newY = endY + ((startY - endY) * delta)

            child.layoutParams = (child.layoutParams as CoordinatorLayout.LayoutParams).apply {
                setMargins(newX.toInt(), newY.toInt(), 0, 0)
            }
            true
        } else false
    }

    /**
     *  Initialize positions once from the placeholders' screen locations
     */

    private fun initValues(child: View) {
        if (!initialized) {
            val resId = child.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (resId > 0) child.resources
                .getDimensionPixelSize(resId) else 0
            val values = IntArray(2)

            // Coordinates a caller assigned keep their value; only those still at the sentinel are
            // measured.
            if (startX == NO_VALUE) {
                startPlaceholder?.getLocationOnScreen(values)
                startX = values[0].toFloat()
                startY = values[1].toFloat() - statusBarHeight
            }
            if (endX == NO_VALUE) {
                endPlaceholder?.getLocationOnScreen(values)
                endX = values[0].toFloat()
                endY = values[1].toFloat() - statusBarHeight
            }

            // Dropping the placeholders after measuring keeps the behavior from holding those
            // views.
            startPlaceholder = null
            endPlaceholder = null

            initialized = true
        }
    }

    companion object {
        /**
         * Sentinel meaning a coordinate has not been set yet.
         */
        private const val NO_VALUE: Float = -1000.0f
    }
}
