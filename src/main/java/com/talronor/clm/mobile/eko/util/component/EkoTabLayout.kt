/*
 * Eko tab strip that builds each tab as a centered CLMLabel in the subheadline style, colored by
 * whether it is selected.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMTabLayout

open class EkoTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): CLMTabLayout(context, attrs, defStyleAttr) {

    init {
        // Uses the core module's R, not Eko's. This runs after the base constructor, so anything
        // that constructor does with unselectedColor sees the prior value.
        unselectedColor = ContextCompat.getColor(context, R.color.primary_color)
    }

    override fun createTabView(text: String, selected: Boolean): View {
        val textView = CLMLabel(context).apply {
            style = EkoLabelStyles.SUBHEADLINE_MEDIUM_PRIMARY_TEXT
            this.text = text
            gravity = Gravity.CENTER
        }
        // The color is set after the style, so it overrides any text color the style applied.
        if (selected) {
            textView.setTextColor(selectedColor)
        } else {
            textView.setTextColor(unselectedColor)
        }
        return textView
    }
}
