/*
 * Shows a bottom-sheet menu for a received household invitation, with accept, reject and cancel
 * buttons. A caller builds it through getInstance, which stores a listener, an id and a name in
 * fields. onCreateView then inflates the layout, puts the name into the title text and wires the
 * buttons. Accept and reject pass the stored id to the listener, and every button closes the sheet
 * afterwards.
 */
package com.talronor.clm.mobile.eko.household

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetReceivedInvitationOptionsBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoReceivedInvitationOptionsMenuBottomPanel : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetReceivedInvitationOptionsBinding
    /**
     * Set only by getInstance. These are plain instance fields, so if the fragment is recreated
     * through its no-argument constructor they go back to their defaults.
     */
    private var listener: EkoReceivedInvitationOptionsMenuBottomPanelListener? = null
    private var customerId: Long = 0
    private var name: String = ""

    companion object {
        fun getInstance(listener: EkoReceivedInvitationOptionsMenuBottomPanelListener? = null, id: Long, name: String): EkoReceivedInvitationOptionsMenuBottomPanel {
            val dialog = EkoReceivedInvitationOptionsMenuBottomPanel()
            dialog.listener = listener
            dialog.customerId = id
            dialog.name = name
            return dialog
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetReceivedInvitationOptionsBinding.inflate(inflater, container, false)
        initTitle()
        initButtons()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated layout sits inside a container that the dialog supplies. Clearing that
        // container's background leaves only the layout's own background visible. The cast assumes
        // the view is already attached when this runs.
        val parent = view.parent as View
        parent.background = ColorDrawable(Color.TRANSPARENT)
    }

    private fun initTitle() {
        binding.receivedInvitationOptionsTitle.text =
            binding.root.context.getString(R.string.labels_household_invite_received_options_title, name)
    }

    private fun initButtons() {
        binding.receivedInvitationOptionsAccept.setOnDebouncedClickListener {
            // The listener is called before the sheet is dismissed. With a null listener, the
            // click only closes the sheet.
            listener?.acceptOptionClicked(customerId)
            closeDialog()
        }
        binding.receivedInvitationOptionsReject.setOnDebouncedClickListener {
            listener?.rejectOptionClicked(customerId)
            closeDialog()
        }
        binding.receivedInvitationOptionsCancel.setOnDebouncedClickListener { closeDialog() }
    }

    private fun closeDialog() {
        dismiss()
    }

    interface EkoReceivedInvitationOptionsMenuBottomPanelListener {
        fun acceptOptionClicked(id: Long)
        fun rejectOptionClicked(id: Long)
    }
}
