/*
 * Supplies a toolbar whose views come from its own layout, and hands each of them to the shared
 * toolbar base through getter overrides. The layout must be attached first, then bound, because
 * the binding reads the first child of this view. Every getter re-casts the inherited binding
 * field, so calling one before initBinder has stored this layout's binding throws.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewToolbarEkoBinding
import com.talronor.clm.mobileapp.core.presentation.toolbar.CLMToolbar
import com.talronor.clm.mobileapp.core.util.components.CLMAnimationView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMRelativeLayout
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView

class EkoToolbar: CLMToolbar {

    /**
     * JvmOverloads emits the one-, two- and three-argument constructors, so the view can be built
     * from code or from XML, which uses the context-plus-attributes form.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): super(context, attrs, defStyleAttr)

    /**
     * Passing this as root attaches the inflated layout as a child, which is what lets initBinder
     * find it.
     */
    override fun inflate() {
        inflate(context, R.layout.view_toolbar_eko, this)
    }

    /**
     * The layout root is only at index 0 if no child was added before inflate ran; any earlier
     * child would make bind receive the wrong view.
     */
    override fun initBinder() {
        binding = ViewToolbarEkoBinding.bind(getChildAt(0))
    }

    /**
     * Each getter is an unchecked cast of the inherited binding followed by one field read, with
     * no caching.
     */
    override fun getToolbarTitle(): CLMLabel {
        return (binding as ViewToolbarEkoBinding).toolbarTitle
    }

    override fun getBack(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).back
    }

    override fun getBackgroundImage(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).backgroundImage
    }

    /**
     * Returns the same view as getCustomIconLeft, so changes made through either name affect one
     * icon.
     */
    override fun getIconLeft(): CLMAnimationView {
        return (binding as ViewToolbarEkoBinding).customIconLeft
    }

    /**
     * Same view as getCustomIconRightV2; getIconRightThird likewise shares customIconRightV3.
     */
    override fun getIconRightSecond(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).customIconRightV2
    }

    override fun getIconRightThird(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).customIconRightV3
    }

    override fun getIconRightFirstBadge(): CLMLabel {
        return (binding as ViewToolbarEkoBinding).customIconRightNumber
    }

    override fun getIconRightSecondBadge(): CLMLabel {
        return (binding as ViewToolbarEkoBinding).customIconRightV2Number
    }

    override fun getCustomButtonRight(): CLMButton {
        return (binding as ViewToolbarEkoBinding).customBtnRight
    }

    override fun getCustomButtonLeft(): CLMButton {
        return (binding as ViewToolbarEkoBinding).customBtnLeft
    }

    override fun getToolbarTitleImage(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).toolbarTitleImage
    }

    override fun getCustomIconRight(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).customIconRight
    }

    override fun getCustomIconRightRoot(): ConstraintLayout {
        return (binding as ViewToolbarEkoBinding).customIconRightRoot
    }

    override fun getCustomIconRightV2(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).customIconRightV2
    }

    override fun getCustomIconRightV2Root(): ConstraintLayout {
        return (binding as ViewToolbarEkoBinding).customIconRightV2Root
    }

    override fun getCustomIconRightV3(): CLMTintableImageView {
        return (binding as ViewToolbarEkoBinding).customIconRightV3
    }

    override fun getCustomIconLeft(): CLMAnimationView {
        return (binding as ViewToolbarEkoBinding).customIconLeft
    }

    /**
     * Duplicates getCustomButtonLeft, both returning customBtnLeft.
     */
    override fun getCustomBtnLeft(): CLMButton {
        return (binding as ViewToolbarEkoBinding).customBtnLeft
    }

    override fun getCustomTvRight(): CLMButton {
        return (binding as ViewToolbarEkoBinding).customTvRight
    }

    /**
     * Duplicates getCustomButtonRight, both returning customBtnRight.
     */
    override fun getCustomBtnRight(): CLMButton {
        return (binding as ViewToolbarEkoBinding).customBtnRight
    }

    override fun getMain(): CLMRelativeLayout {
        return (binding as ViewToolbarEkoBinding).main
    }
}
