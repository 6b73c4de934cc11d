package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.viewbinding.ViewBinding
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A check box with its text, in a layout a program supplies ([inflate], [initBinder], [checkbox]).
 * XML: android:text, android:checked and `clmCheckBoxStyle`.
 */
abstract class CLMCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The text's font and colour, and the box colours when unchecked and checked (null: the
     * theme's).
     */
    data class CheckBoxStyle(
        override val key: Int,
        @StringRes val font: Int,
        @ColorRes val textColor: Int,
        @ColorRes val uncheckedColor: Int?,
        @ColorRes val checkedColor: Int?
    ) : CLMStyleContainer.Style

    lateinit var binding: ViewBinding

    abstract val checkbox: CheckBox

    /**
     * Inflates the program's layout into this view.
     */
    abstract fun inflate()

    /**
     * Sets [binding] from the inflated layout.
     */
    abstract fun initBinder()

    init {
        inflate()
        initBinder()
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMCheckBox, defStyleAttr, 0)
        a.getText(R.styleable.CLMCheckBox_android_text)?.let { checkbox.text = it }
        checkbox.isChecked = a.getBoolean(R.styleable.CLMCheckBox_android_checked, false)
        val key = a.getResourceId(R.styleable.CLMCheckBox_clmCheckBoxStyle, 0)
        a.recycle()
        if (key != 0) setStyle(key)
    }

    /** Aligns the box's label, e.g. View.TEXT_ALIGNMENT_VIEW_END. */
    fun setCheckboxTextAligment(alignment: Int) {
        checkbox.textAlignment = alignment
    }

    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<CheckBoxStyle> = injector(context).instance()
        val style = styles.fromKey(key) ?: return
        CLMLabel.applyStyle(checkbox, CLMLabel.Style(key, style.textColor, style.font))
        if (style.uncheckedColor != null && style.checkedColor != null) {
            CompoundButtonCompat.setButtonTintList(
                checkbox,
                checkedColors(context, style.checkedColor, style.uncheckedColor)
            )
        }
    }

    companion object {
        /**
         * [checked] for the checked state, [unchecked] for every other.
         */
        internal fun checkedColors(context: Context, @ColorRes checked: Int, @ColorRes unchecked: Int) =
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(ContextCompat.getColor(context, checked), ContextCompat.getColor(context, unchecked))
            )
    }
}
