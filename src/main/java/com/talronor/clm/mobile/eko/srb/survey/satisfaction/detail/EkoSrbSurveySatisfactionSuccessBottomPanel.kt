package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.BottomSheetSurveySatisfactionSuccessBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoSrbSurveySatisfactionSuccessBottomPanel : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSurveySatisfactionSuccessBinding
    private var listener: EkoSrbSurveySatisfactionSuccessListener? = null
    private var config: EkoSrbSurveySatisfactionSuccessConfig = EkoSrbSurveySatisfactionSuccessConfig()


    /**
     * The description defaults to an empty string and may also be null.
     */
    data class EkoSrbSurveySatisfactionSuccessConfig(
        var description: String? = ""
    )

    override fun getTheme(): Int =  R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSurveySatisfactionSuccessBinding.inflate(inflater, container, false)

        initButton()

        // A null description shows as empty text instead of failing.
        binding.description.text = config.description ?: ""

        return binding.root
    }

    private fun initButton() {
        // The debounced listener keeps rapid taps from notifying the listener twice. The dialog is
        // dismissed before the callback runs.
        binding.okButton.setOnDebouncedClickListener {
            closeDialog()
            listener?.surveySatisfactionDoneClicked()
        }
    }


    private fun closeDialog() {
        dismiss()
    }

    interface EkoSrbSurveySatisfactionSuccessListener {
        fun surveySatisfactionDoneClicked()
    }

    companion object {
        /**
         * Listener and config are assigned as fields after construction. A panel created directly
         * has no listener and the default config, so its button only dismisses.
         */
        fun getInstance(listener: EkoSrbSurveySatisfactionSuccessListener,
                        config: EkoSrbSurveySatisfactionSuccessConfig = EkoSrbSurveySatisfactionSuccessConfig()
        ): EkoSrbSurveySatisfactionSuccessBottomPanel {
            return EkoSrbSurveySatisfactionSuccessBottomPanel().apply {
                this.listener = listener
                this.config = config
            }
        }
    }
}
