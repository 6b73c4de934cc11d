package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The note a screen shows a guest (nobody logged in) at its bottom: one title. */
class CLMGuestPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val title = CLMLabel(context)

    init {
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    fun showBottomLayout(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(text: String) {
        title.text = text
    }
}
