/*
 * Shows a bottom-sheet dialog confirming that an invitation was sent, naming the invited person
 * and their mail. getInstance stores the names, mail and listener on a new instance. onCreateView
 * later inflates the sheet and writes those values into the description text. Tapping the done
 * button notifies the listener and then dismisses the sheet.
 */
package com.talronor.clm.mobile.eko.household.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetSuccessBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoInviteMemberSuccessBottomPanel : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSuccessBinding

    private var listener: EkoInviteMemberSuccessBottomPanelListener? = null
    /**
     * These fields keep their empty defaults unless getInstance sets them.
     */
    private var firstName: String = ""
    private var lastName: String = ""
    private var mail: String = ""

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSuccessBinding.inflate(inflater, container, false)
        initTitle()
        initButton()
        return binding.root
    }

    private fun initTitle() {
        binding.title.text = binding.root.context.getString(R.string.labels_common_dialog_success_title)
        // The format arguments are passed in the order first name, last name, mail, so the string
        // resource's placeholders must expect that order.
        binding.description.text = binding.root.context.getString(R.string.labels_household_invitation_invite_success, firstName, lastName, mail)
        binding.okButton.text = binding.root.context.getString(R.string.labels_common_action_done)
    }

    private fun initButton() {
        // The listener is called before the dismiss, and a null listener only dismisses.
        binding.okButton.setOnDebouncedClickListener {
            listener?.doneButtonClicked()
            closeDialog()
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    companion object {
        fun getInstance(
            firstName: String,
            lastName: String,
            mail: String,
            listener: EkoInviteMemberSuccessBottomPanelListener
        ): EkoInviteMemberSuccessBottomPanel {
            // The fields are set on the new instance before it is shown, so onCreateView reads the
            // given values.
            return EkoInviteMemberSuccessBottomPanel().apply {
                this.firstName = firstName
                this.lastName = lastName
                this.mail = mail
                this.listener = listener
            }
        }
    }

    /**
     * The hosting code implements this to react after the user confirms.
     */
    interface EkoInviteMemberSuccessBottomPanelListener {
        fun doneButtonClicked()
    }
}
