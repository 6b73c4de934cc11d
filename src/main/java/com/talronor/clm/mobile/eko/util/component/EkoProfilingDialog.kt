/*
 * Builds the consent dialog's view in code: a title, the HTML content in a scrolling text with
 * tappable links and, only when a button text was given, an accept button. The first factory
 * stores the type, title, content, listener and cancelability on a new instance. The second
 * factory calls the first and adds the bound field and the button text. Reaching the bottom of the
 * scroll is reported to the listener with the dialog's type.
 */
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
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch

/** The eko dialog of a CMS consent text: its title and its content (HTML), scrolling. */
class EkoProfilingDialog : CMSProfilingDialog() {

    private var type: String? = null
    private var title: String = ""
    private var content: String = ""
    private var listener: ProfilingDialogListener? = null
    /**
     * field and buttonText are set together by the second factory, so a dialog with a button
     * always has a field to tick.
     */
    private var field: View? = null
    private var buttonText: String? = null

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
            // isCancelable is the DialogFragment property, so back presses and outside taps close
            // the dialog only when cancelable is true.
            isCancelable = cancelable
        }

        /**
         * The enrolment's consent dialog: its button ([buttonText]) accepts, ticking [field] (a
         * switch or a check box) and closing; closing otherwise leaves the field as it was.
         */
        fun newInstance(
            type: String?,
            field: View,
            cancelable: Boolean,
            title: String,
            htmlData: String,
            profilingClickListener: ProfilingDialogListener?,
            buttonText: String
        ): EkoProfilingDialog = newInstance(type, null, cancelable, title, htmlData, profilingClickListener).apply {
            this.field = field
            this.buttonText = buttonText
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val body = TextView(context).apply {
            // fromHtml(0) renders the content's HTML, and the link movement method makes its links
            // tappable.
            text = content.fromHtml(0)
            movementMethod = LinkMovementMethod.getInstance()
        }
        val scroll = ScrollView(context).apply {
            addView(body)
            // canScrollVertically(1) returning false means the bottom is reached. The listener is
            // told on each scroll change there, so it may hear this more than once.
            setOnScrollChangeListener { view, _, _, _, _ ->
                if (!view.canScrollVertically(1)) listener?.webViewScrolledDown(type)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = title })
            addView(scroll)
            // Without buttonText no button is added, and the dialog can only be closed.
            buttonText?.let { text -> addView(CLMButton(context).apply {
                id = R.id.profilingAcceptButton
                this.text = text
                setOnClickListener { accept() }
            }) }
        }
    }

    private fun accept() {
        // A switch is checked directly and a check box through its inner checkbox; any other view
        // is left unchanged before dismissing.
        when (val bound = field) {
            is CLMSwitch -> bound.isChecked = true
            is CLMCheckBox -> bound.checkbox.isChecked = true
        }
        dismiss()
    }
}
