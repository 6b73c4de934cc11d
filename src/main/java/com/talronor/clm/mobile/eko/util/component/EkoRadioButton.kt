/*
 * Eko layout for the shared radio button: inflate adds view_clm_radio_button, initBinder wraps the
 * inflated child in a view binding, and getRadioButton hands the base class the button found
 * through that binding.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewClmRadioButtonBinding
import com.talronor.clm.mobileapp.core.util.components.CLMRadioButton

class EkoRadioButton @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
): CLMRadioButton(context, attrs, defStyleAttr) {

    override fun getRadioButton(): AppCompatRadioButton {
        return (binding as ViewClmRadioButtonBinding).clmRadioButton
    }

    override fun initBinder() {
        // Binds the first child, not this view, so inflate must already have added the layout as
        // child zero.
        binding = ViewClmRadioButtonBinding.bind(getChildAt(0))
    }

    override fun inflate() {
        inflate(context, R.layout.view_clm_radio_button, this)
    }
}
