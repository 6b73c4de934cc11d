/*
 * Shows a bottom-sheet question before logging out and passes on only the Yes answer. The host
 * gets the panel from getInstance, passing itself as the listener. The panel does not log out
 * itself; it tells the listener and closes.
 */
package com.talronor.clm.mobile.eko.srb.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.BottomSheetLogoutConfirmationBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener

/** Asks before logging out (srb My account): Yes tells the listener, then both answers close the panel. */
class EkoLogoutConfirmationBottomPanel : BottomSheetDialogFragment() {

    interface EkoLogoutConfirmationBottomPanelListener {
        fun logoutConfirmationClicked()
    }

    /**
     * Null until getInstance sets it; while it is null, Yes only closes the panel.
     */
    private var listener: EkoLogoutConfirmationBottomPanelListener? = null

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        fun getInstance(listener: EkoLogoutConfirmationBottomPanelListener): EkoLogoutConfirmationBottomPanel =
            EkoLogoutConfirmationBottomPanel().apply { this.listener = listener }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetLogoutConfirmationBinding.inflate(inflater, container, false)
        // Debounced clicks keep a quick double tap from reporting twice. The listener is told
        // before the panel closes. dismissAllowingStateLoss still closes the panel after the
        // host's state has been saved, where a plain dismiss would throw.
        binding.logoutConfirmationYes.setOnDebouncedClickListener {
            listener?.logoutConfirmationClicked()
            dismissAllowingStateLoss()
        }
        binding.logoutConfirmationNo.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        return binding.root
    }
}
