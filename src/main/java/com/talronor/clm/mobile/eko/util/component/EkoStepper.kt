/*
 * Eko variant of the shared stepper: inflate adds the view_stepper layout into this view,
 * initBinder binds it, and the getters hand the base class the label, the increase and decrease
 * icons and their enclosing frame layouts.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewStepperBinding
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMStepper
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView

class EkoStepper @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CLMStepper(context, attrs, defStyleAttr) {

    override fun inflate() {
        inflate(context, R.layout.view_stepper, this)
    }

    override fun initBinder() {
        // Binds this view itself, so inflate must already have added the layout's views. Each
        // getter below casts binding to ViewStepperBinding and fails if another binding was
        // stored.
        binding = ViewStepperBinding.bind(this)
    }

    override fun getClmStepperText(): CLMLabel {
        return (binding as ViewStepperBinding).clmStepperText
    }
    override fun getClmStepperIncreaseIcon(): CLMTintableImageView {
        return (binding as ViewStepperBinding).clmStepperIncreaseIcon
    }
    override fun getClmStepperDecreaseIcon(): CLMTintableImageView {
        return (binding as ViewStepperBinding).clmStepperDecreaseIcon
    }

    override fun getClmStepperDecreaseLayout(): FrameLayout {
        return (binding as ViewStepperBinding).clmStepperDecreaseLayout
    }
    override fun getClmStepperIncreaseLayout(): FrameLayout {
        return (binding as ViewStepperBinding).clmStepperIncreaseLayout
    }
}
