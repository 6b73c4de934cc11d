/*
 * Shows a bottom sheet confirming a finished household change. getInstance stores the panel type
 * and the member name on a new instance. When the view is created, onCreateView inflates the
 * layout, fills in the title and description for that type, and wires the OK button. The OK button
 * only dismisses the sheet.
 */
package com.talronor.clm.mobile.eko.household.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetSuccessBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoMemberSuccessBottomPanel: BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSuccessBinding
    /**
     * When no type has been set, initTitle matches the empty else branch, so the title and
     * description keep whatever the layout defines.
     */
    private var type : EkoMemberSuccessBottomPanelType? = null
    private var name = ""
    enum class EkoMemberSuccessBottomPanelType{NEW_HEAD, REMOVED}

    /**
     * Build the panel through getInstance. Type and name are plain fields that are read only in
     * onCreateView, so they must be set before the view is created.
     */
    companion object {
        fun getInstance(type: EkoMemberSuccessBottomPanelType, name: String): EkoMemberSuccessBottomPanel {
            return EkoMemberSuccessBottomPanel().apply {
                this.name = name
                this.type = type
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is passed attachToRoot false because the fragment returns the root and the
        // dialog attaches it itself.
        binding = BottomSheetSuccessBinding.inflate(inflater, container, false)
        initTitle()
        initButton()
        return binding.root
    }

    private fun initTitle() {
        when(type){
            EkoMemberSuccessBottomPanelType.NEW_HEAD -> {
                binding.title.text = binding.root.context.getString(R.string.labels_household_member_success_new_head_title)
                // The member name fills the format placeholder of the description string, for
                // example the first and last name joined by a space from the presenter.
                binding.description.text = binding.root.context.getString(R.string.labels_household_member_success_new_head_decription, name)
            }
            EkoMemberSuccessBottomPanelType.REMOVED -> {
                binding.title.text = binding.root.context.getString(R.string.labels_household_member_success_remove_title)
                binding.description.text = binding.root.context.getString(R.string.labels_household_member_success_remove_decription, name)
            }
            else -> {}
        }
    }

    private fun initButton(){
        // The OK button goes through the shared debounced click helper and only closes the dialog.
        // It changes no household state.
        binding.okButton.setOnDebouncedClickListener {
            closeDialog()
        }
    }

    private fun closeDialog(){
        dismiss()
    }
}
