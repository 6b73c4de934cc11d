/*
 * Shows a round dialog with a title, a description and one OK button that closes it. getInstance
 * stores both texts in the fragment arguments, and getLayout reads them back when it builds the
 * view, so instances should be created through getInstance.
 */
package com.talronor.clm.mobile.eko.points.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.talronor.clm.mobile.eko.databinding.DialogOkBinding
import com.talronor.clm.mobileapp.core.presentation.dialog.CLMDialog

class EkoOkDialog : CLMDialog() {

    companion object {
        // Keys are prefixed with the companion's canonical class name
        val BUNDLE_DIALOG_NAME = javaClass.canonicalName + "NAME"
        val BUNDLE_DIALOG_DESCRIPTION = javaClass.canonicalName + "DESCRIPTION"

        fun getInstance(name: String, description: String): EkoOkDialog {
            val dialog = EkoOkDialog()
            val args = Bundle()
            args.putString(BUNDLE_DIALOG_NAME, name)
            args.putString(BUNDLE_DIALOG_DESCRIPTION, description)
            dialog.arguments = args

            return dialog
        }
    }

    /**
     * This is assigned only inside getLayout, so reading it before the layout is built throws.
     */
    lateinit var binding: DialogOkBinding

    override val isRoundDialog = true

    override fun getLayout(): View {
        binding = DialogOkBinding.inflate(LayoutInflater.from(context))
        // A missing key shows an empty string; with no arguments at all, the text is set to null.
        binding.dialogName.text = arguments?.getString(BUNDLE_DIALOG_NAME, "")
        binding.dialogDescription.text = arguments?.getString(BUNDLE_DIALOG_DESCRIPTION, "")

        binding.dialogOkButton.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun dialogCancelText(): Int {
        return 0
    }


}
