/*
 * Shows scan codes and an optional error that are passed in through fragment arguments.
 * getInstance stores both in a Bundle under the RESULT and ERROR keys. getLayout reads them back
 * when the dialog builds its view, listing the codes one per line and showing any error as a short
 * toast.
 */
package com.talronor.clm.mobileapp.media.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.talronor.clm.mobileapp.core.data.model.ScanResult
import com.talronor.clm.mobileapp.core.presentation.dialog.CLMDialog
import com.talronor.clm.mobileapp.media.databinding.DialogScannerResultBinding

class ScannerResultDialog : CLMDialog() {

    private var binding : DialogScannerResultBinding? = null

    override fun getLayout(): View {
        // Kept in a field so the view is built from this binding.
        binding = DialogScannerResultBinding.inflate(LayoutInflater.from(context))

        binding?.dialogOkButton?.setOnClickListener {
            dismiss()
        }

        // Each code is followed by a newline, so codes A and B give "A\nB\n". A missing list
        // leaves the text null.
        binding?.resultText?.text = arguments?.getParcelableArrayList<ScanResult>(RESULT)?.fold("") { total, next -> total + "${next.code}\n" }

        val errorMessage = arguments?.getString(ERROR)
        if (errorMessage != null) Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()

        // Safe to assert non-null here because binding was assigned at the top of this method.
        return binding!!.root
    }



    companion object {
        const val RESULT = "result"
        const val ERROR = "error"
        /**
         * Both parameters default to null. Null values are still stored under their keys, and
         * getLayout then treats them as absent.
         */
        fun getInstance(result: ArrayList<ScanResult>? = null, errorMessage: String? = null): ScannerResultDialog {
            val dialog = ScannerResultDialog()
            val args = Bundle()
            args.putParcelableArrayList(RESULT, result)
            args.putString(ERROR, errorMessage)
            dialog.arguments = args
            return dialog
        }
    }
}
