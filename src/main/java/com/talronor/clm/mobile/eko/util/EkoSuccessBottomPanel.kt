/*
 * Shows a bottom-sheet dialog with a message, an optional title and an optional image, plus an OK
 * button. The caller builds it through getInstance with a SuccessBottomPanelConfig and an optional
 * listener. When the view is created, the button is wired up and the config is rendered. Tapping
 * OK notifies the listener and then closes the sheet.
 */
package com.talronor.clm.mobile.eko.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetSuccessBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoSuccessBottomPanel : BottomSheetDialogFragment() {

    /**
     * The default message is empty. A null title or image leaves whatever the layout already
     * shows.
     */
    data class SuccessBottomPanelConfig(
        val message: String = "",
        val title: String? = null,
        @DrawableRes val image: Int? = null
    )

    private lateinit var binding: BottomSheetSuccessBinding
    private lateinit var config: SuccessBottomPanelConfig
    private var listener: SuccessBottomPanelListener? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    interface SuccessBottomPanelListener {
        fun successBottomPanelButtonClicked()
    }

    companion object {
        /**
         * Use this instead of the constructor: config is lateinit, and this is the only place it
         * and the listener are set; a panel without it closes itself as its view is created.
         */
        fun getInstance(
            config: SuccessBottomPanelConfig = SuccessBottomPanelConfig(),
            listener: SuccessBottomPanelListener? = null
        ): EkoSuccessBottomPanel =
            EkoSuccessBottomPanel().apply {
                this.config = config
                this.listener = listener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSuccessBinding.inflate(inflater, container, false)
        // An instance the system rebuilds with the no-argument constructor, such as after process
        // recreation, has no config. It closes at once, and dismissAllowingStateLoss avoids
        // failing if state has already been saved.
        if (!::config.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }
        init()
        render()
        return binding.root
    }

    private fun init(){
        // Debounced, so rapid taps do not notify the listener more than once. The listener is
        // called before the dialog is dismissed.
        binding.okButton.setOnDebouncedClickListener {
            listener?.successBottomPanelButtonClicked()
            closeDialog()
        }
    }

    private fun render() {
        with(config) {
            // Only non-null config values overwrite the layout. The message is always set, even
            // when it is empty.
            title?.let {
                binding.title.text = it
            }
            image?.let {
                binding.image.setImageResource(it)
            }
            binding.description.text = message
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
