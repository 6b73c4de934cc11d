package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A field that shows a label and the value picked in a dialog (CLMSpinnerDialog, a dictionary
 * dialog…) or the hint while nothing is picked. The view is the dialog's listener: the pick lands in
 * [onItemSelected], which shows it and passes it on to [listener]. A program's subclass gives the
 * layout ([inflate], [initBinder]) and its parts. Layouts set the label with `android:text`, the hint
 * with `android:hint` and the style with `app:clmSpinnerViewStyle`.
 */
abstract class CLMSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CLMSpinnerDialog.OnCLMSpinnerDialogListener {

    /**
     * The label's and the value's fonts (font style string resources) and colours, the icon at the
     * end of the field (none: the layout's), and whether the icon goes once a value is picked.
     */
    data class Style(
        override val key: Int,
        @StringRes val labelFont: Int,
        @ColorRes val labelColor: Int,
        @StringRes val valueFont: Int,
        @ColorRes val valueColor: Int,
        @DrawableRes val icon: Int?,
        val hideIcon: Boolean
    ) : CLMStyleContainer.Style

    protected lateinit var binding: ViewBinding

    /** Hears the picks after the view has shown them. */
    protected var listener: CLMSpinnerDialog.OnCLMSpinnerDialogListener? = null

    /** Whether the icon is hidden once a value is picked (from the style). */
    protected var hideIcon: Boolean = false

    /** The code of the value shown, null while nothing is picked. */
    var selectedItemCode: String? = null

    abstract fun getClmLabelText(): CLMLabel

    abstract fun getClmValueText(): CLMLabel

    abstract fun getClmHintText(): CLMLabel

    abstract fun getClmErrorText(): CLMLabel

    abstract fun getClmIcon(): CLMTintableImageView

    abstract fun getClmSpinnerViewLayout(): ConstraintLayout

    /** Inflates the layout into this view. */
    protected abstract fun inflate()

    /** Binds [binding] to the inflated layout. */
    protected abstract fun initBinder()

    init {
        inflate()
        initBinder()
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMSpinnerView, defStyleAttr, 0)
        a.getString(R.styleable.CLMSpinnerView_android_text)?.let { setText(it) }
        a.getString(R.styleable.CLMSpinnerView_android_hint)?.let { setHintText(it) }
        val key = a.getResourceId(R.styleable.CLMSpinnerView_clmSpinnerViewStyle, 0)
        a.recycle()
        if (key != 0) setStyle(key)
    }

    fun setOnCLMSpinnerDialogListener(listener: CLMSpinnerDialog.OnCLMSpinnerDialogListener) {
        this.listener = listener
    }

    /** The label above the field. */
    fun setText(text: String) {
        getClmLabelText().text = text
    }

    /** What the field shows while nothing is picked. */
    fun setHintText(text: String) {
        getClmHintText().text = text
    }

    /** Shows [name] as the picked value of code [code], e.g. a stored answer, without telling the listener. */
    fun setSelectedValue(code: String, name: String) {
        selectedItemCode = code
        getClmHintText().visibility = View.GONE
        if (hideIcon) getClmIcon().visibility = View.GONE
        getClmValueText().apply {
            visibility = View.VISIBLE
            text = name
        }
    }

    /** Draws the view in the style named [key] of the program's spinner view styles. */
    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        styles.fromKey(key)?.let { style ->
            CLMLabel.applyStyle(getClmLabelText(), CLMLabel.Style(style.key, style.labelColor, style.labelFont))
            CLMLabel.applyStyle(getClmValueText(), CLMLabel.Style(style.key, style.valueColor, style.valueFont))
            style.icon?.let { getClmIcon().setImageResource(it) }
            hideIcon = style.hideIcon
        }
    }
}
