/*
 * A DialogFragment base that takes its content from getLayout and, when dialogCancelText is not 0,
 * stacks it in a vertical LinearLayout above a closing CLMButton. onCreateView builds that view,
 * and onStart, which runs once the dialog's window exists, sizes the window and sets its
 * background.
 */
package com.talronor.clm.mobileapp.core.presentation.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMButton

/**
 * A dialog showing the view [getLayout] builds: full screen or a card (rounded when
 * [isRoundDialog]), with a button under the content that closes it when [dialogCancelText] names
 * its text.
 */
abstract class CLMDialog : DialogFragment() {

    /**
     * When true, the window fills the screen on a plain surface-color background, and
     * isRoundDialog has no effect.
     */
    open val isFullScreen: Boolean = false

    /**
     * Read only when isFullScreen is false.
     */
    open val isRoundDialog: Boolean = false

    /**
     * Called on every onCreateView.
     */
    abstract fun getLayout(): View

    /**
     * The text of the closing button; 0: no such button.
     */
    open fun dialogCancelText(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content = getLayout()
        val cancelText = dialogCancelText()
        // With no button text the content is returned as is, without a wrapper.
        if (cancelText == 0) return content
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the content all height the button leaves, so the button
            // stays visible below it.
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(CLMButton(context).apply {
                setText(cancelText)
                setOnClickListener { dismiss() }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog or window, the default size and background stay.
        val window = dialog?.window ?: return
        if (isFullScreen) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.clm_surface_color)))
        } else {
            // The card spans the width and is as tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(GradientDrawable().apply {
                setColor(ContextCompat.getColor(requireContext(), R.color.clm_surface_color))
                // The dp radius is turned into pixels: with density 2.0, 16 × 2.0 gives 32f; a
                // card that is not round gets square corners.
                cornerRadius = if (isRoundDialog) ROUND_CORNER_DP * resources.displayMetrics.density else 0f
            })
        }
    }

    private companion object {
        const val ROUND_CORNER_DP = 16
    }
}
