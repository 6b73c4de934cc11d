package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.BottomSheetSurveySatisfactionSuccessBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoSrbSurveySatisfactionSuccessBottomPanel : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSurveySatisfactionSuccessBinding
    private var listener: EkoSrbSurveySatisfactionSuccessListener? = null
    /** Kept in the arguments, so a panel the system recreates shows the same description. */
    private var config: EkoSrbSurveySatisfactionSuccessConfig
        get() = EkoSrbSurveySatisfactionSuccessConfig(arguments?.getString(DESCRIPTION).orEmpty())
        set(value) { arguments = bundleOf(DESCRIPTION to value.description) }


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
        // dismissed before the callback runs. A recreated panel has no listener and goes back through
        // the router, as the listener does.
        binding.okButton.setOnDebouncedClickListener {
            closeDialog()
            listener?.surveySatisfactionDoneClicked() ?: injector(requireContext()).instance<Architecture.Router>().previousScreen()
        }
    }


    private fun closeDialog() {
        dismiss()
    }

    interface EkoSrbSurveySatisfactionSuccessListener {
        fun surveySatisfactionDoneClicked()
    }

    companion object {
        private const val DESCRIPTION = "description"

        /**
         * The listener is a field and the config goes into the arguments. A panel created directly
         * has no listener and an empty description.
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
