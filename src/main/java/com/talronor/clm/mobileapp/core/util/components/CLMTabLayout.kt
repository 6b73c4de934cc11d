package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.talronor.clm.mobileapp.core.R

/**
 * A tab layout whose tabs show the views [createTabView] makes: each tab's view is made anew in
 * [selectedColor] when the tab is selected and in [unselectedColor] when it is not.
 */
open class CLMTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    var selectedColor: Int = ContextCompat.getColor(context, R.color.clm_primary_color)
    var unselectedColor: Int = ContextCompat.getColor(context, R.color.clm_on_surface_variant_color)

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = showTabView(tab, true)
            override fun onTabUnselected(tab: Tab) = showTabView(tab, false)
            override fun onTabReselected(tab: Tab) {}
        })
    }

    /**
     * The view shown in a tab titled [text].
     */
    open fun createTabView(text: String, selected: Boolean): View =
        CLMLabel(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(if (selected) selectedColor else unselectedColor)
        }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        showTabView(tab, tab.isSelected)
    }

    private fun showTabView(tab: Tab, selected: Boolean) {
        tab.customView = null
        tab.customView = createTabView(tab.text?.toString().orEmpty(), selected)
    }
}
