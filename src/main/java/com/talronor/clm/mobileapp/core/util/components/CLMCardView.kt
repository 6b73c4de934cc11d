/*
 * Builds a vertical card from five child views created in code and fills them in render from a
 * CLMCardItem. The images go through an ImageRenderer obtained for this view's context. The texts
 * are set directly, the type icon sits at the start of the type label, and the until label appears
 * only when the item has a newUntil date. Every child is reset on each call, so the card can be
 * rendered again with another item.
 */
package com.talronor.clm.mobileapp.core.util.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.data.model.CLMCardItem
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector

/** A list card drawing a CLMCardItem: image, badge, name, type with its icon and the date it is good until. */
class CLMCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    val image = ImageView(context)
    val badge = ImageView(context)
    val name = CLMLabel(context)
    val type = CLMLabel(context)
    val until = CLMLabel(context)

    init {
        orientation = VERTICAL
        // The order of this list is the top-to-bottom order on screen; each child fills the width
        // and wraps its height.
        listOf(image, badge, name, type, until).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }

    fun render(item: CLMCardItem) {
        // The renderer is taken from Kodein with this view's context as its argument.
        val images = injector(context).with(context).instance<ImageRenderer>()
        images.render(image, item.image)
        images.render(badge, item.badge)
        name.text = item.name
        type.text = item.type
        // The other three positions are given 0, which means no drawable there; a typeIcon of 0
        // leaves the type label without an icon.
        type.setCompoundDrawablesRelativeWithIntrinsicBounds(item.typeIcon, 0, 0, 0)
        // A card without a newUntil date hides the label with GONE, so it takes no space, and its
        // text becomes null.
        until.visibility = if (item.newUntil == null) View.GONE else View.VISIBLE
        until.text = item.newUntil?.let { injector(context).instance<ClmDateFormatter>().formatDate(it) }
    }
}
