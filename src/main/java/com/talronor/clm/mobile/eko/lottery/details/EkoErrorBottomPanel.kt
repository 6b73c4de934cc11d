/*
 * Bottom sheet built through getInstance, which puts the message into the arguments and the
 * listener into a field. onCreateView reads the message back from the arguments and wires the one
 * button, which tells the listener and then closes the sheet.
 */
package com.talronor.clm.mobile.eko.lottery.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Shows the server's message of a failed lottery registration; the button closes it and tells the listener. */
class EkoErrorBottomPanel : BottomSheetDialogFragment() {

    interface ErrorBottomPanelListener {
        fun errorBottomPanelButtonClicked()
    }

    data class ErrorBottomPanelConfig(val errorMessage: String? = null)

    /** Kept in the arguments, so a panel the system recreates shows the same message. */
    private var config: ErrorBottomPanelConfig
        get() = ErrorBottomPanelConfig(arguments?.getString(ERROR_MESSAGE))
        set(value) { arguments = bundleOf(ERROR_MESSAGE to value.errorMessage) }
    /**
     * Held only in a field and not in the arguments, so after the system recreates the panel it is
     * null and the button just dismisses.
     */
    private var listener: ErrorBottomPanelListener? = null

    companion object {
        private const val ERROR_MESSAGE = "errorMessage"

        /**
         * A panel made with the plain constructor has no arguments, so config yields a null
         * message and the text stays empty.
         */
        fun getInstance(config: ErrorBottomPanelConfig, listener: ErrorBottomPanelListener) =
            EkoErrorBottomPanel().apply {
                this.config = config
                this.listener = listener
            }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_error_eko, container, false)
        root.findViewById<TextView>(R.id.errorPanelMessage).text = config.errorMessage
        // The listener is told before dismiss, while the panel is still attached.
        root.findViewById<View>(R.id.errorPanelButton).setOnDebouncedClickListener {
            listener?.errorBottomPanelButtonClicked()
            dismiss()
        }
        return root
    }
}
