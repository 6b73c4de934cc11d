/*
 * Shows a themed bottom sheet whose layout is inflated through view binding and whose debounced OK
 * button closes the sheet. Callers get instances from the companion factory.
 */
package com.talronor.clm.mobile.eko.mgm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetMgmSuccessBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoMgmSuccessBottomPanel : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView before init runs, so init can use it safely; reading it before
     * onCreateView would throw.
     */
    private lateinit var binding: BottomSheetMgmSuccessBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root and the dialog attaches
        // it.
        binding = BottomSheetMgmSuccessBinding.inflate(inflater, container, false)
        init()
        render()

        return binding.root
    }

    private fun init() {
        // Debouncing drops rapid repeat taps, so dismiss is not triggered several times in a row.
        binding.okButton.setOnDebouncedClickListener { closeDialog() }
    }

    private fun closeDialog() {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun render() {
    }

    companion object {
        fun getInstance(): EkoMgmSuccessBottomPanel {
            return EkoMgmSuccessBottomPanel()
        }
    }
}
