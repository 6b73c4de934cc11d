/*
 * Lets a subclass inflate its own layout and expose the radio button inside it, then applies the
 * XML text, checked state and optional style to that button. The init block calls inflate and
 * initBinder before anything else. Subclasses must therefore set binding and make getRadioButton
 * work without relying on their own property initialisers, which have not yet run during the
 * superclass constructor.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import androidx.viewbinding.ViewBinding
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A radio button with its text, in a layout a program supplies ([inflate], [initBinder],
 * [getRadioButton]). XML: android:text, android:checked and `clmRadioButtonStyle`.
 */
abstract class CLMRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The text's font and colour, and the button colours when checked and unchecked.
     */
    data class Style(
        override val key: Int,
        @StringRes val font: Int,
        @ColorRes val textColor: Int,
        @ColorRes val checkedColor: Int,
        @ColorRes val uncheckedColor: Int
    ) : CLMStyleContainer.Style

    lateinit var binding: ViewBinding

    abstract fun getRadioButton(): AppCompatRadioButton

    abstract fun inflate()

    abstract fun initBinder()

    init {
        inflate()
        initBinder()
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMRadioButton, defStyleAttr, 0)
        a.getText(R.styleable.CLMRadioButton_android_text)?.let { getRadioButton().text = it }
        // The checked state is always written, and it is false when the attribute is absent.
        getRadioButton().isChecked = a.getBoolean(R.styleable.CLMRadioButton_android_checked, false)
        val key = a.getResourceId(R.styleable.CLMRadioButton_clmRadioButtonStyle, 0)
        a.recycle()
        if (key != 0) setStyle(key)
    }

    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        val style = styles.fromKey(key) ?: return
        // The text is styled with a label style built on the spot, which reuses the radio button
        // style's key as its key.
        CLMLabel.applyStyle(getRadioButton(), CLMLabel.Style(key, style.textColor, style.font))
        // The tint list comes from CLMCheckBox.checkedColors, built from the style's checked and
        // unchecked colours.
        CompoundButtonCompat.setButtonTintList(
            getRadioButton(),
            CLMCheckBox.checkedColors(context, style.checkedColor, style.uncheckedColor)
        )
    }

    fun setRadioButtonTextAligment(alignment: Int) {
        getRadioButton().textAlignment = alignment
    }
}
