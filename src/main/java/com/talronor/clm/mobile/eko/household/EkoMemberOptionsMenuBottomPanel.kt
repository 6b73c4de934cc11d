/*
 * Bottom sheet offering "make head", "remove" and "cancel" for one household member. getInstance
 * stores the listener, id, child flag and name directly on a new instance. onCreateView inflates
 * the binding, fills the title with the name and wires the buttons. Each action button reports
 * customerId to the listener, if one was given, and then dismisses the sheet; cancel only
 * dismisses.
 */
package com.talronor.clm.mobile.eko.household

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.BottomSheetMemberOptionsBinding
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoMemberOptionsMenuBottomPanel : BottomSheetDialogFragment() {

    companion object {

        /**
         * The fields must be set before the sheet is shown, because initTitle reads name during
         * onCreateView.
         */
        fun getInstance(
            listener: EkoMemberOptionsMenuBottomPanelListener? = null,
            id: Long,
            isChild: Boolean,
            name: String
        ): EkoMemberOptionsMenuBottomPanel {
            return EkoMemberOptionsMenuBottomPanel().also {
                it.listener = listener
                it.customerId = id
                it.isChild = isChild
                it.name = name
            }
        }
    }

    interface EkoMemberOptionsMenuBottomPanelListener {
        fun makeAHeadOptionClicked(id: Long)
        fun removeOptionClicked(id: Long)
    }

    private lateinit var binding: BottomSheetMemberOptionsBinding
    /**
     * These defaults (0, false, empty name, no listener) remain when an instance is created
     * without getInstance.
     */
    private var customerId: Long = 0
    private var isChild = false
    private var name: String = ""
    private var listener: EkoMemberOptionsMenuBottomPanelListener? = null


    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is created before initTitle and initButtons because both read it.
        binding = BottomSheetMemberOptionsBinding.inflate(inflater, container, false)
        initTitle()
        initButtons()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.parent as View).background = ColorDrawable(0)
    }

    private fun initTitle() {
        binding.memberOptionsTitle.text = binding.root.context.getString(
            R.string.labels_household_member_options_title,
            name
        )
    }

    private fun initButtons() {
        binding.memberOptionsMakeAHead.setOnDebouncedClickListener {
            // The listener is called before dismissal, so it receives the id while the sheet is
            // still attached.
            listener?.makeAHeadOptionClicked(customerId)
            closeDialog()
        }

        binding.memberOptionsRemove.setOnDebouncedClickListener {
            listener?.removeOptionClicked(customerId)
            closeDialog()
        }

        binding.memberOptionsCancel.setOnDebouncedClickListener {
            closeDialog()
        }
    }

    private fun closeDialog() {
        dismiss()
    }


}
