/*
 * Builds the bottom menu bar from the router's bottom menu: one weighted slot per position, with
 * its icon and text tinted by a selector that follows the slot's selected state. refreshMenu()
 * rebuilds every slot and then selects again the slot that was active before. setActive() marks
 * the slot at a given child index, and show/hide switch between VISIBLE and GONE.
 */
package com.talronor.clm.mobileapp.core.presentation.menu

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.MenuContract
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.util.injector

/**
 * The bottom menu: one slot (image over text) per position of the router's bottom menu. Tapping a
 * slot makes it the active one and runs its action.
 */
class CLMMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), MenuContract.View {

    /**
     * Slots sit side by side on the surface color.
     */
    init {
        orientation = HORIZONTAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.surface_color))
    }

    /** Builds the slots again from the router's menu, so their texts follow the current language. */
    fun refreshMenu() {
        // Remembered by child index before the slots are removed; null when none was selected.
        val active = (0 until childCount).firstOrNull { getChildAt(it).isSelected }
        removeAllViews()
        // Without a BaseRouter the bar is left empty.
        val router = context.injector().instance<Architecture.Router>() as? BaseRouter ?: return
        // Selected slots use the primary color and others the variant color; the icon and text
        // pick this up through isDuplicateParentStateEnabled.
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, R.color.primary_color),
                ContextCompat.getColor(context, R.color.on_surface_variant_color)
            )
        )
        // The index counts placeholder slots too, so it always equals the child index that
        // setActive uses.
        router.getBottomMenu().menuPositions.forEachIndexed { index, position ->
            // The placeholder slot (resources -1) stays blank and does nothing when tapped.
            if (position.text == -1) return@forEachIndexed addView(View(context), LayoutParams(0, 1, 1f))
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                // Padding is given in pixels.
                setPadding(0, 8, 0, 8)
                addView(ImageView(context).apply {
                    setImageResource(position.image)
                    imageTintList = colors
                    isDuplicateParentStateEnabled = true
                })
                addView(TextView(context).apply {
                    // Always true at this point, because placeholders returned earlier.
                    if (position.text != -1) setText(position.text)
                    setTextColor(colors)
                    gravity = Gravity.CENTER
                    isDuplicateParentStateEnabled = true
                })
                setOnClickListener {
                    // The slot is marked active before its action runs.
                    setActive(index)
                    position.onItemClicked()
                }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Puts the selection back on the same index; if the new menu has fewer slots, none ends up
        // selected.
        active?.let { setActive(it) }
    }

    override fun setActive(position: Int) {
        // Any index outside the children leaves every slot unselected.
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
        visibility = View.GONE
    }

    override fun isShow(): Boolean = visibility == View.VISIBLE
}
