package com.talronor.clm.mobileapp.core.util.view

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture

/**
 * A renderable that hands everything to [renderable]; a screen overrides only what it changes
 * (e.g. onItemClick).
 */
open class RenderableWrapper(
    private val renderable: Architecture.CLMListView.Renderable
) : Architecture.CLMListView.Renderable {

    override val size: Int
        get() = renderable.size

    override fun bindView(view: View, position: Int) = renderable.bindView(view, position)

    override fun onCreateView(view: View, viewType: Int) = renderable.onCreateView(view, viewType)

    override fun onItemClick(item: View, position: Int) = renderable.onItemClick(item, position)

    override fun getViewTypeForPos(position: Int): Int = renderable.getViewTypeForPos(position)
}
