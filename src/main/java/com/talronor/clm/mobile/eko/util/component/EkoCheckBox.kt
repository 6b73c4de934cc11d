/*
 * Provides the checkbox variant of CLMCheckBox. It inflates its own layout into this view and
 * hands the inner CheckBox to the base class through the view binding.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewClmCheckBoxEkoBinding
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox

class EkoCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CLMCheckBox(context, attrs, defStyleAttr) {
    override fun inflate() {
        inflate(context, R.layout.view_clm_check_box_eko, this)
    }

    override fun initBinder() {
        // Binds the layout's root, which inflate added as child 0, so inflate must already have
        // run.
        binding = ViewClmCheckBoxEkoBinding.bind(getChildAt(0))
    }

    override val checkbox: CheckBox
        get() = (binding as ViewClmCheckBoxEkoBinding).clmCheckBox
}
