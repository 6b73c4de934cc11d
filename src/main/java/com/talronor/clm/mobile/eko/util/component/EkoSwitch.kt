/*
 * Eko variant of the shared switch: inflate adds view_clm_switch_eko, initBinder binds it to this
 * view, and the two getters expose the SwitchCompat and its label to the base class.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewClmSwitchEkoBinding
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch

class EkoSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CLMSwitch(context, attrs, defStyleAttr) {

    override fun inflate() {
        inflate(context, R.layout.view_clm_switch_eko, this)
    }

    override fun initBinder() {
        binding = ViewClmSwitchEkoBinding.bind(this)
    }

    /**
     * The cast assumes initBinder has run; before that, or with another binding type, the call
     * fails.
     */
    override fun getClmSwitch(): SwitchCompat {
        return (binding as ViewClmSwitchEkoBinding).clmSwitch
    }
    override fun getClmSwitchText(): CLMLabel {
        return (binding as ViewClmSwitchEkoBinding).clmSwitchText
    }
}
