/*
 * Shows a bottom sheet with a description text and two buttons, and reports which button was
 * tapped to a listener. getInstance stores the listener and config on a new instance before it is
 * shown. onCreateView then inflates the layout, wires both buttons and copies the config's
 * description into the text view. Each button first dismisses the sheet and then calls its own
 * listener method.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.BottomSheetSurveySatisfactionAnswerBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class EkoSrbSurveySatisfactionAnswerBottomPanel : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSurveySatisfactionAnswerBinding

    private var listener: EkoSrbSurveySatisfactionAnswerListener? = null
    /**
     * Replaced by getInstance; the default has an empty description, so the text stays blank
     * unless a config is passed.
     */
    private var config: EkoSrbSurveySatisfactionAnswerConfig = EkoSrbSurveySatisfactionAnswerConfig()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSurveySatisfactionAnswerBinding.inflate(inflater, container, false)
        initButton()
        // orEmpty turns a null description into an empty string, so the text view never receives
        // null.
        binding.description.text = config.description.orEmpty()
        return binding.root
    }

    private fun initButton() {
        // The sheet is dismissed before the listener is called, so the callback runs after the
        // sheet has been asked to close.
        binding.additionalButton.setOnDebouncedClickListener {
            closeDialog()
            // The safe call means that with no listener set, a tap only closes the sheet.
            listener?.surveySatisfactionAnswerAdditional()
        }

        binding.laterButton.setOnDebouncedClickListener {
            closeDialog()
            listener?.surveySatisfactionAnswerLate()
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    internal interface EkoSrbSurveySatisfactionAnswerListener {
        fun surveySatisfactionAnswerLate()
        fun surveySatisfactionAnswerAdditional()
    }

    data class EkoSrbSurveySatisfactionAnswerConfig(
        var description: String? = ""
    )

    companion object {
        fun getInstance(
            listener: EkoSrbSurveySatisfactionAnswerListener,
            config: EkoSrbSurveySatisfactionAnswerConfig = EkoSrbSurveySatisfactionAnswerConfig()
        ): EkoSrbSurveySatisfactionAnswerBottomPanel =
            EkoSrbSurveySatisfactionAnswerBottomPanel().apply {
                this.listener = listener
                this.config = config
            }
    }
}
