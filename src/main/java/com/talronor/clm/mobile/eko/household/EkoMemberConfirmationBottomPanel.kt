/*
 * A bottom sheet confirming that a member should be removed. getInstance sets the listener as a
 * field. Remove calls the listener and then closes the sheet; Cancel only closes it. Both buttons
 * use debounced clicks, so a quick double tap does not fire twice.
 */
package com.talronor.clm.mobile.eko.household

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener

/** Asks the head to confirm removing a member; only the confirm button tells the listener. */
class EkoMemberConfirmationBottomPanel : BottomSheetDialogFragment() {

    /**
     * The listener is not kept in the fragment's arguments, so a sheet that the system recreates
     * has none. Remove then only closes it.
     */
    private var listener: EkoMemberConfirmationBottomPanelListener? = null

    companion object {
        fun getInstance(listener: EkoMemberConfirmationBottomPanelListener) =
            EkoMemberConfirmationBottomPanel().also { it.listener = listener }
    }

    interface EkoMemberConfirmationBottomPanelListener {
        fun removeConfirmationClicked()
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_member_confirmation, container, false).apply {
            findViewById<View>(R.id.memberConfirmationRemove).setOnDebouncedClickListener {
                // The listener runs before dismiss, while the sheet is still attached.
                listener?.removeConfirmationClicked()
                dismiss()
            }
            findViewById<View>(R.id.memberConfirmationCancel).setOnDebouncedClickListener { dismiss() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).background = ColorDrawable(Color.TRANSPARENT)
    }
}
