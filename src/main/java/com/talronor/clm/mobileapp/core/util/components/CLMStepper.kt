package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A quantity stepper (decrease, value, increase) in a layout a program supplies. The value never
 * goes below one; each tap tells [listener] the new value.
 */
abstract class CLMStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onValueChanged(value: Int)
    }

    lateinit var binding: ViewBinding

    var listener: Listener? = null

    /**
     * The value shown; setting it does not call [listener].
     */
    var step: Int = MIN_STEP
        set(value) {
            field = value.coerceAtLeast(MIN_STEP)
            getClmStepperText().text = field.toString()
        }

    abstract fun getClmStepperText(): CLMLabel
    abstract fun getClmStepperIncreaseIcon(): CLMTintableImageView
    abstract fun getClmStepperDecreaseIcon(): CLMTintableImageView
    abstract fun getClmStepperDecreaseLayout(): FrameLayout
    abstract fun getClmStepperIncreaseLayout(): FrameLayout

    abstract fun inflate()

    abstract fun initBinder()

    init {
        orientation = HORIZONTAL
        inflate()
        initBinder()
        step = MIN_STEP
        getClmStepperIncreaseLayout().setOnClickListener { changeStep(step + 1) }
        getClmStepperDecreaseLayout().setOnClickListener { changeStep(step - 1) }
    }

    private fun changeStep(value: Int) {
        if (value < MIN_STEP) return
        step = value
        listener?.onValueChanged(step)
    }

    companion object {
        private const val MIN_STEP = 1
    }
}
