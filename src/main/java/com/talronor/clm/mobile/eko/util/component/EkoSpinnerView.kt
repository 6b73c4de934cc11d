/*
 * Eko variant of the shared spinner. inflate adds the view_clm_spinner_view_eko layout and gets an
 * ImageRenderer from the Kodein injector, and initBinder binds that layout to this view. The
 * getters give the base class the labels, icon and layout it works with. onItemSelected updates
 * the shown value and optional image, records the chosen code and then forwards the selection to
 * the listener.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewClmSpinnerViewEkoBinding
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoSpinnerView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
)
    : CLMSpinnerView(context, attrs, defStyleAttr) {

    /**
     * Set in inflate; calling onItemSelected with a non-null image before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageRenderer: ImageRenderer

    override fun getClmLabelText(): CLMLabel {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerViewText
    }

    override fun getClmValueText(): CLMLabel {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerViewValue
    }

    override fun getClmHintText(): CLMLabel {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerViewHint
    }

    override fun getClmErrorText(): CLMLabel {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerErrorText
    }

    override fun getClmIcon(): CLMTintableImageView {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerViewIcon
    }

    override fun getClmSpinnerViewLayout(): ConstraintLayout {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerViewLayout
    }

    /**
     * Used by onItemSelected to show the selected item's image.
     */
    fun getClmImage(): CLMTintableImageView {
        return (binding as ViewClmSpinnerViewEkoBinding).clmSpinnerViewImage
    }

    override fun onItemSelected(selectedItemCode: String, selectedItemName: String, selectedItemImage: String?) {
        if(hideIcon) {
            getClmIcon().visibility = View.GONE
        }
        getClmValueText().apply {
            visibility = View.VISIBLE
            text = selectedItemName
        }
        // A non-null image is shown and rendered even when it is empty. The check below then hides
        // it again, so an empty string ends hidden and a null never reaches the renderer.
        selectedItemImage?.let {
            getClmImage().apply {
                visibility = View.VISIBLE
                imageRenderer.render(this, it)
            }
        }
        if(selectedItemImage.isNullOrEmpty()) {
            getClmImage().visibility = View.GONE
        }
        // The code is stored before the listener runs, so a listener that reads selectedItemCode
        // sees the new value.
        this.selectedItemCode = selectedItemCode
        listener?.onItemSelected(selectedItemCode, selectedItemName, selectedItemImage)
    }

    override fun initBinder() {
        binding = ViewClmSpinnerViewEkoBinding.bind(this)
    }

    override fun inflate() {
        inflate(context, R.layout.view_clm_spinner_view_eko, this)
        imageRenderer = context.injector().with(context).instance()
    }
}
