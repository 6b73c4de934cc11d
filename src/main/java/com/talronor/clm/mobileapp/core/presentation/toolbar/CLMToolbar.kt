/*
 * A base top bar. A concrete subclass supplies the layout and the child views through the abstract
 * getters, and this class sets the title, style, icons and right-hand buttons on them.
 * Construction runs inflate and initBinder first, because every later step reaches the children
 * through the getters. It then wires the back button, reads the title and style key from XML, and
 * applies the style. The custom setters show icons and buttons; setState(DEFAULT) hides the
 * right-hand ones again.
 */
package com.talronor.clm.mobileapp.core.presentation.toolbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.components.CLMAnimationView
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMRelativeLayout
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView
import com.talronor.clm.mobileapp.core.util.components.styles.CLMStyleContainer
import com.talronor.clm.mobileapp.core.util.injector

/**
 * A screen's top bar in a layout a program supplies: back button, title, a background image, up
 * to three icons and a text button on the right. The back button goes back in the activity unless
 * a screen sets its own click. XML: android:text (title) and `clmToolbarStyle`.
 */
abstract class CLMToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ToolbarContract.View {

    /**
     * Background and icon colours, the label styles of title and subtitle, the button styles of
     * the left and right buttons, and a background drawable drawn over the colour.
     */
    data class Style(
        override val key: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val iconColor: Int,
        val titleStyle: Int,
        val subtitleStyle: Int,
        val leftButtonStyle: Int,
        val rightButtonStyle: Int,
        @DrawableRes val background: Int? = null
    ) : CLMStyleContainer.Style

    /**
     * This is lateinit, so reading it before a subclass assigns it throws.
     */
    lateinit var binding: ViewBinding

    /**
     * Both are called from this class's init, which runs before the subclass's own property
     * initializers. Implementations must not rely on subclass fields that are initialised in their
     * declarations.
     */
    abstract fun inflate()
    abstract fun initBinder()

    abstract fun getToolbarTitle(): CLMLabel
    abstract fun getBack(): CLMTintableImageView
    abstract fun getBackgroundImage(): CLMTintableImageView
    abstract fun getIconLeft(): CLMAnimationView
    abstract fun getIconRightSecond(): CLMTintableImageView
    abstract fun getIconRightThird(): CLMTintableImageView
    abstract fun getIconRightFirstBadge(): CLMLabel
    abstract fun getIconRightSecondBadge(): CLMLabel
    abstract fun getCustomButtonRight(): CLMButton
    abstract fun getCustomButtonLeft(): CLMButton
    abstract fun getToolbarTitleImage(): CLMTintableImageView
    abstract fun getCustomIconRight(): CLMTintableImageView
    abstract fun getCustomIconRightRoot(): ConstraintLayout
    abstract fun getCustomIconRightV2(): CLMTintableImageView
    abstract fun getCustomIconRightV2Root(): ConstraintLayout
    abstract fun getCustomIconRightV3(): CLMTintableImageView
    abstract fun getCustomIconLeft(): CLMAnimationView
    abstract fun getCustomBtnLeft(): CLMButton
    abstract fun getCustomTvRight(): CLMButton
    abstract fun getCustomBtnRight(): CLMButton
    abstract fun getMain(): CLMRelativeLayout

    /**
     * The JVM getter is named getBackView because getBack() already exists as an abstract function
     * with the same signature.
     */
    @get:JvmName("getBackView")
    val back: CLMTintableImageView
        get() = getBack()

    init {
        inflate()
        initBinder()
        // The click walks through ContextWrapper layers to the hosting Activity; if none is found,
        // nothing happens. A screen can replace this by setting its own listener on back.
        getBack().setOnClickListener { context.activity()?.onBackPressed() }
        // The TypedArray must be recycled after the last read, which is why the key is copied into
        // a local before setStyle runs.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CLMToolbar, defStyleAttr, 0)
        a.getString(R.styleable.CLMToolbar_android_text)?.let { setTitle(it) }
        val key = a.getResourceId(R.styleable.CLMToolbar_clmToolbarStyle, 0)
        a.recycle()
        // A key of 0 means no clmToolbarStyle attribute was given, so the layout's own look stays.
        if (key != 0) setStyle(key)
    }

    fun setStyle(key: Int) {
        val styles: CLMStyleContainer<Style> = injector(context).instance()
        // An unknown key leaves the toolbar unchanged.
        val style = styles.fromKey(key) ?: return
        getMain().setBackgroundColor(ContextCompat.getColor(context, style.backgroundColor))
        // setBackgroundResource replaces the background colour set on the line before.
        style.background?.let { getMain().setBackgroundResource(it) }
        getToolbarTitle().style = style.titleStyle
        val iconColor = ContextCompat.getColor(context, style.iconColor)
        // Only the back button and the three custom right icons take the tint; the left animation
        // icons are left as they are.
        listOf(getBack(), getCustomIconRight(), getCustomIconRightV2(), getCustomIconRightV3()).forEach { it.setTint(iconColor) }
        getCustomBtnLeft().setStyle(style.leftButtonStyle)
        getCustomBtnRight().setStyle(style.rightButtonStyle)
        getCustomTvRight().setStyle(style.rightButtonStyle)
    }

    override fun setTitle(title: String) {
        getToolbarTitle().text = title
    }

    fun setTitle(@StringRes title: Int) {
        getToolbarTitle().setText(title)
    }

    fun setTitle(title: CharSequence, type: TextView.BufferType) {
        getToolbarTitle().setText(title, type)
    }

    fun setState(state: ToolbarContract.State) {
        // DEFAULT is the only case. It shows the title and hides every right-hand icon and button,
        // which undoes what the custom setters showed.
        when (state) {
            ToolbarContract.State.DEFAULT -> {
                getToolbarTitle().visibility = View.VISIBLE
                listOf(getCustomIconRightRoot(), getCustomIconRightV2Root(), getCustomIconRightV3(),
                    getCustomBtnRight(), getCustomTvRight()).forEach { it.visibility = View.GONE }
            }
        }
    }

    fun hideBackButton() {
        getBack().visibility = View.GONE
    }

    fun setBackgroundImage(drawable: Drawable?) {
        getBackgroundImage().setImageDrawable(drawable)
    }

    fun showBackgroundImage() {
        getBackgroundImage().visibility = View.VISIBLE
    }

    fun hideBackgroundImage() {
        getBackgroundImage().visibility = View.GONE
    }

    fun setFirstRightCustomIcon(drawable: Drawable?) = showIcon(getCustomIconRightRoot(), getCustomIconRight(), drawable)

    fun setSecondRightCustomIcon(drawable: Drawable?) = showIcon(getCustomIconRightV2Root(), getCustomIconRightV2(), drawable)

    /**
     * The third icon has no separate root, so the image itself is passed as the root. A null
     * drawable hides it, and a non-null one shows it.
     */
    fun setThirdRightCustomIcon(drawable: Drawable?) = showIcon(getCustomIconRightV3(), getCustomIconRightV3(), drawable)

    fun setOnFirstRightIconClick(onClick: () -> Unit) = getCustomIconRightRoot().setOnClickListener { onClick() }

    fun setOnSecondRightIconClick(onClick: () -> Unit) = getCustomIconRightV2Root().setOnClickListener { onClick() }

    fun setOnThirdRightIconClick(onClick: () -> Unit) = getCustomIconRightV3().setOnClickListener { onClick() }

    fun setRightCustomButton(@StringRes text: Int) {
        getCustomBtnRight().setText(text)
        getCustomBtnRight().visibility = View.VISIBLE
    }

    fun setOnRightCustomButtonClick(onClick: () -> Unit) = getCustomBtnRight().setOnClickListener { onClick() }

    fun setStyleRightCustomButton(styleKey: Int) = getCustomBtnRight().setStyle(styleKey)

    /**
     * The icon itself is always made visible, so the root alone decides what shows. For example,
     * setFirstRightCustomIcon(null) hides the whole first slot, including its click target.
     */
    private fun showIcon(root: View, icon: CLMTintableImageView, drawable: Drawable?) {
        icon.setImageDrawable(drawable)
        icon.visibility = View.VISIBLE
        root.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    /**
     * Recurses through baseContext until it reaches an Activity or a context that is not a
     * wrapper. It returns null for an application context, for example.
     */
    private fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }
}
