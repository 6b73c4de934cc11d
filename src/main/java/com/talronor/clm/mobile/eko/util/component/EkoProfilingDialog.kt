package com.talronor.clm.mobile.eko.util.component

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.talronor.clm.mobileapp.core.presentation.CMSProfilingDialog
import com.talronor.clm.mobileapp.core.util.fromHtml

/** The eko dialog of a CMS consent text: its title and its content (HTML), scrolling. */
class EkoProfilingDialog : CMSProfilingDialog() {

    private var type: String? = null
    private var title: String = ""
    private var content: String = ""
    private var listener: ProfilingDialogListener? = null

    companion object {
        fun newInstance(
            type: String?,
            language: String?,
            cancelable: Boolean,
            title: String,
            content: String,
            listener: ProfilingDialogListener?
        ): EkoProfilingDialog = EkoProfilingDialog().apply {
            this.type = type
            this.title = title
            this.content = content
            this.listener = listener
            isCancelable = cancelable
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val body = TextView(context).apply {
            text = content.fromHtml(0)
            movementMethod = LinkMovementMethod.getInstance()
        }
        val scroll = ScrollView(context).apply {
            addView(body)
            setOnScrollChangeListener { view, _, _, _, _ ->
                if (!view.canScrollVertically(1)) listener?.webViewScrolledDown(type)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(scroll)
        }
    }
}
