/*
 * Shows a bottom-sheet menu for a household invitation the user sent, with remove and cancel
 * buttons. getInstance stores a listener, an id and a name in fields. onCreateView inflates the
 * layout, puts the name into the title and wires the two buttons. Remove hands the stored id to
 * the listener and then dismisses, while cancel only dismisses.
 */
package com.talronor.clm.mobile.eko.household

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetSentInvitationOptionsBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoSentInvitationOptionsMenuBottomPanel : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSentInvitationOptionsBinding
    private var listener: EkoSentInvitationOptionsMenuBottomPanelListener? = null
    private var customerId: Long = 0
    private var name: String = ""

    companion object {
        /**
         * The arguments go straight into fields rather than into a Bundle. A recreated instance
         * therefore has no listener and an id of 0.
         */
        fun getInstance(listener: EkoSentInvitationOptionsMenuBottomPanelListener? = null, id: Long, name: String): EkoSentInvitationOptionsMenuBottomPanel {
            val dialog = EkoSentInvitationOptionsMenuBottomPanel()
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
        binding = BottomSheetSentInvitationOptionsBinding.inflate(inflater, container, false)
        initTitle()
        initButtons()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog's container behind the layout transparent, so only the layout's own
        // background shows.
        val parent = view.parent as View
        parent.background = ColorDrawable(Color.TRANSPARENT)
    }

    private fun initTitle() {
        binding.sentInvitationOptionsTitle.text =
            binding.root.context.getString(R.string.labels_household_invite_options_title, name)
    }

    private fun initButtons() {
        binding.sentInvitationOptionsRemove.setOnDebouncedClickListener {
            // If the listener is null, the click only dismisses the sheet.
            listener?.removeOptionClicked(customerId)
            closeDialog()
        }
        binding.sentInvitationOptionsCancel.setOnDebouncedClickListener { closeDialog() }
    }

    private fun closeDialog() {
        dismiss()
    }

    interface EkoSentInvitationOptionsMenuBottomPanelListener {
        fun removeOptionClicked(id: Long)
    }
}
