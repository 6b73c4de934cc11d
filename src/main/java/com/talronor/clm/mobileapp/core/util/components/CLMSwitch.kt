/*
 * Wraps a SwitchCompat and its label, taken from a layout that a subclass supplies, in a frame.
 * Every later step reaches the switch and the label only through the abstract getters. After that,
 * the constructor reads the text, the checked state and a style key from XML. setStyle looks the
 * key up in the injected switch style container, then styles the label and tints the thumb and
 * track. The checked state, the change listener and the enabled state are all forwarded to the
 * inner switch.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A switch with its text, in a layout a program supplies ([inflate], [initBinder],
 * [getClmSwitch], [getClmSwitchText]). XML: android:text, android:checked and `clmSwitchStyle`.
 */
abstract class CLMSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The label style of the text and the switch colours when on and off.
     */
    data class Style(
        override val key: Int,
        val labelStyle: Int,
        @ColorRes val checkedColor: Int,
        @ColorRes val uncheckedColor: Int
    ) : CLMStyleContainer.Style

    lateinit var binding: ViewBinding

    abstract fun getClmSwitch(): SwitchCompat

    abstract fun getClmSwitchText(): CLMLabel

    abstract fun inflate()

    abstract fun initBinder()

    /**
     * Has no field of its own and always reads and writes the inner switch. Setting a different
     * value fires any listener registered through setOnCheckedChangeListener.
     */
    var isChecked: Boolean
        get() = getClmSwitch().isChecked
        set(value) {
            getClmSwitch().isChecked = value
        }

    init {
        // Must run before anything in this block touches getClmSwitch or getClmSwitchText, because
        // those depend on the inflated, bound layout.
        inflate()
        initBinder()
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMSwitch, defStyleAttr, 0)
        getClmSwitchText().text = a.getText(R.styleable.CLMSwitch_android_text)
        getClmSwitch().isChecked = a.getBoolean(R.styleable.CLMSwitch_android_checked, false)
        val key = a.getResourceId(R.styleable.CLMSwitch_clmSwitchStyle, 0)
        a.recycle()
        // A key of 0 means no clmSwitchStyle attribute, so the view keeps the layout's own look.
        if (key != 0) setStyle(key)
    }

    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        // An unknown key leaves the view unchanged.
        val style = styles.fromKey(key) ?: return
        getClmSwitchText().style = style.labelStyle
        // A single colour list serves both the thumb and the track, so both change colour together
        // with the checked state.
        val colors = CLMCheckBox.checkedColors(context, style.checkedColor, style.uncheckedColor)
        // A missing thumb or track drawable is skipped.
        getClmSwitch().thumbDrawable?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it), colors) }
        getClmSwitch().trackDrawable?.let { DrawableCompat.setTintList(DrawableCompat.wrap(it), colors) }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        getClmSwitch().setOnCheckedChangeListener(listener)
    }

    /**
     * Also disables the inner switch, because disabling the frame alone does not stop the child
     * from taking taps.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getClmSwitch().isEnabled = enabled
    }
}
