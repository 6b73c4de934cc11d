/*
 * Reserves space under list items in getItemOffsets and paints the drawable into that space in
 * onDraw. Both ask hasDividerBelow, so the gaps and the lines go to the same items. The space and
 * the drawing use the same dividerHeight, taken from the drawable loaded once at construction.
 */
package com.talronor.clm.mobileapp.core.util.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable [resId] as a full-width line below each item of a vertical list, its height
 * being the drawable's intrinsic height. [includeFirst] adds one above the first item too;
 * [skipLastItems] leaves the last that many items without one; [isTransparent] keeps the space
 * but draws nothing.
 */
class HorizontalDividerItemDecoration(
    context: Context,
    resId: Int,
    private val includeFirst: Boolean = false,
    private val isTransparent: Boolean = false,
    private val skipLastItems: Int = 0
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, resId)

    /**
     * Drawables with no size, such as a ColorDrawable, report -1, which becomes 0 here; a missing
     * drawable also gives 0, so no space is reserved.
     */
    private val dividerHeight: Int get() = divider?.intrinsicHeight?.coerceAtLeast(0) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position, so they get no offset.
        if (position == RecyclerView.NO_POSITION) return
        if (includeFirst && position == 0) outRect.top = dividerHeight
        if (hasDividerBelow(position, state.itemCount)) outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // The gap stays, since getItemOffsets ignores this flag; only the drawing is skipped.
        if (isTransparent) return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (includeFirst && position == 0) {
                val bottom = child.top - params.topMargin + child.translationY.toInt()
                drawable.setBounds(left, bottom - dividerHeight, right, bottom)
                drawable.draw(canvas)
            }
            if (hasDividerBelow(position, state.itemCount)) {
                // translationY is added so the line moves with an item while it animates.
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                drawable.setBounds(left, top, right, top + dividerHeight)
                drawable.draw(canvas)
            }
        }
    }

    /**
     * With 5 items and skipLastItems 1, positions 0 to 3 get a divider and position 4 does not;
     * with 0, the last item gets one too.
     */
    private fun hasDividerBelow(position: Int, itemCount: Int) = position < itemCount - skipLastItems
}
