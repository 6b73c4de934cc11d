package com.talronor.clm.mobile.eko.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Tells a guest (nobody logged in) that what they tapped is for members; the button closes it. */
class EkoAnonymousBottomPanel : BottomSheetDialogFragment() {

    data class AnonymousBottomPanelConfig(val message: String = "")

    /** Kept in the arguments, so a panel the system recreates shows the same message. */
    private var config: AnonymousBottomPanelConfig
        get() = AnonymousBottomPanelConfig(arguments?.getString(MESSAGE).orEmpty())
        set(value) { arguments = bundleOf(MESSAGE to value.message) }

    companion object {
        private const val MESSAGE = "message"

        fun getInstance(config: AnonymousBottomPanelConfig = AnonymousBottomPanelConfig()): EkoAnonymousBottomPanel =
            EkoAnonymousBottomPanel().apply { this.config = config }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_anonymous, container, false)
        root.findViewById<TextView>(R.id.anonymousDescription).text = config.message
        root.findViewById<View>(R.id.anonymousCloseButton).setOnDebouncedClickListener { dismiss() }
        return root
    }
}
