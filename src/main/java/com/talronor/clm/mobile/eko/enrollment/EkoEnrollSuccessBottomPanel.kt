/*
 * Bottom-sheet dialog fragment that inflates its view binding, sets the enrollment-success title
 * and wires the OK button to dismiss itself; both setup steps run inside onCreateView once the
 * binding exists.
 */
package com.talronor.clm.mobile.eko.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetEnrollSuccessBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoEnrollSuccessBottomPanel : BottomSheetDialogFragment() {

    companion object {
        /**
         * A getter, not a stored value: each read builds a new, unshown panel.
         */
        val instance get() = EkoEnrollSuccessBottomPanel()
    }

    private lateinit var binding: BottomSheetEnrollSuccessBinding

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must be assigned before initTitle and initButton, because both read the lateinit
        // binding.
        binding = BottomSheetEnrollSuccessBinding.inflate(inflater, container, false)

        initTitle()
        initButton()

        return binding.root
    }

    private fun initTitle() {
        binding.title.text = context?.getString(R.string.labels_dialog_enroll_success_title)
    }

    private fun initButton() {
        binding.okButton.setOnDebouncedClickListener {
            closeDialog()
        }
    }

    private fun closeDialog() {
        dismiss()
    }

}
