/*
 * Measures each child page at the pager's width with unlimited height and hands the tallest result
 * to ViewPager as an exact height; a height the parent fixes exactly passes through unchanged.
 */
package com.talronor.clm.mobileapp.walkthrough.util

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** A ViewPager as tall as its tallest page when its height is wrap_content. */
class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // With no children maxOfOrNull yields null and the height becomes 0; pages measuring
            // 120 and 300 px give 300.
            val height = (0 until childCount).maxOfOrNull { index ->
                getChildAt(index).let {
                    it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    it.measuredHeight
                }
            } ?: 0
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
