package com.talronor.clm.mobileapp.core.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView

/**
 * A list drawing what a Renderable gives it, in a layout a program supplies: the list, a shimmering
 * skeleton list shown while loading, and an empty state (image, title, description) shown when a
 * loaded list has no rows.
 */
abstract class CLMListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Architecture.CLMListView {

    lateinit var binding: ViewBinding

    abstract val recyclerView: RecyclerView
    abstract val recyclerViewSkeleton: RecyclerView
    abstract val emptyView: ViewGroup
    abstract val shimmerLayout: ShimmerFrameLayout
    abstract val emptyStateLabel: CLMLabel
    abstract val emptyPlaceholderImage: CLMTintableImageView
    abstract val emptyPlaceholderTextDescription: CLMLabel

    abstract fun inflate()

    abstract fun initBinder()

    val emptyPlaceholderTextView: TextView
        get() = emptyPlaceholderTextDescription

    val emptyPlaceholderImageView: CLMTintableImageView
        get() = emptyPlaceholderImage

    /**
     * Whether each row keeps its id (its position) across refreshes.
     */
    @set:JvmName("setStableIds")
    var hasStableIds: Boolean
        get() = adapter.hasStableIds()
        set(value) {
            // The adapter may change it only while no list observes it.
            val list = recyclerView.adapter
            recyclerView.adapter = null
            adapter.setHasStableIds(value)
            recyclerView.adapter = list
        }

    private val adapter = Adapter()
    private var skeletonSet = false
    private var gridMode = false

    init {
        inflate()
        initBinder()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun render(renderable: Architecture.CLMListView.Renderable) =
        render(renderable, Architecture.CLMLoadingState.LOADED)

    /**
     * While LOADING the skeleton shimmers in place of the list (when one is set); once LOADED the
     * list shows the rows, or the empty state when there are none.
     */
    fun render(renderable: Architecture.CLMListView.Renderable, loadingState: Architecture.CLMLoadingState) {
        adapter.renderable = renderable
        val loading = loadingState == Architecture.CLMLoadingState.LOADING && skeletonSet
        shimmerLayout.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) shimmerLayout.startShimmer() else shimmerLayout.stopShimmer()
        recyclerView.visibility = if (loading) View.GONE else View.VISIBLE
        emptyView.visibility = if (!loading && loadingState == Architecture.CLMLoadingState.LOADED && renderable.size == 0) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
    }

    override fun setViewTypes(viewTypes: List<Architecture.CLMListView.ViewType>) {
        adapter.viewTypes = viewTypes
    }

    override fun setLayout(layoutId: Int) {
        adapter.layoutId = layoutId
    }

    /**
     * [count] rows of [layoutId] laid out in [orientation] (RecyclerView.HORIZONTAL or VERTICAL)
     * shimmer while the list loads.
     */
    override fun setLayoutSkeleton(layoutId: Int, orientation: Int, count: Int) {
        skeletonSet = true
        recyclerViewSkeleton.layoutManager = LinearLayoutManager(context, orientation, false)
        recyclerViewSkeleton.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
    }

    /**
     * Redraws the rows of the renderable last rendered.
     */
    fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    fun notifyDataSetChanged() = refreshList()

    /** Lays the rows out in one line, in the given orientation (RecyclerView.HORIZONTAL or VERTICAL). */
    fun changeLayoutManagerToLinear(orientation: Int) {
        recyclerView.layoutManager = LinearLayoutManager(context, orientation, false)
    }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView.addItemDecoration(decoration)
    }

    fun addItemDecorator(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)

    fun setHasStableIds(hasStableIds: Boolean) {
        this.hasStableIds = hasStableIds
    }

    /**
     * Lets the screen around the list scroll it as one (a list inside a scroll view).
     */
    fun offNestedScrollingOnRecycler() {
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Switches the list between vertical and horizontal.
     */
    fun toggleOrientantionMode() = toggleOrientation(recyclerView)

    fun toggleSkeletonOrientantionMode() = toggleOrientation(recyclerViewSkeleton)

    /**
     * Switches the rows between one column and a grid of two.
     */
    fun toggleListMode() {
        gridMode = !gridMode
        recyclerView.layoutManager = if (gridMode) GridLayoutManager(context, GRID_COLUMNS) else LinearLayoutManager(context)
    }

    fun hideEmptyView() {
        emptyView.visibility = View.GONE
    }

    fun setEmptyStatePlaceholderText(text: CharSequence, type: TextView.BufferType = TextView.BufferType.NORMAL) {
        emptyPlaceholderTextDescription.setText(text, type)
        emptyPlaceholderTextDescription.visibility = View.VISIBLE
    }

    fun setEmptyStatePlaceholderDrawable(@DrawableRes drawable: Int) {
        emptyPlaceholderImage.setImageResource(drawable)
        emptyPlaceholderImage.visibility = View.VISIBLE
    }

    private fun toggleOrientation(list: RecyclerView) {
        val manager = list.layoutManager as? LinearLayoutManager ?: LinearLayoutManager(context)
        manager.orientation = if (manager.orientation == RecyclerView.VERTICAL) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        list.layoutManager = manager
    }

    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var renderable: Architecture.CLMListView.Renderable? = null
        var viewTypes: List<Architecture.CLMListView.ViewType> = emptyList()
        var layoutId: Int = 0

        override fun getItemCount() = renderable?.size ?: 0

        override fun getItemId(position: Int) = renderable?.getItemId(position) ?: position.toLong()

        override fun getItemViewType(position: Int) =
            renderable?.getViewTypeForPos(position) ?: Architecture.CLMListView.ViewType.ITEM_TYPE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = viewTypes.find { it.type == viewType }?.layoutId ?: layoutId
            val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            renderable?.onCreateView(view, viewType)
            val holder = object : RecyclerView.ViewHolder(view) {}
            view.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) renderable?.onItemClick(view, position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            renderable?.bindView(holder.itemView, position)
        }
    }

    private companion object {
        const val GRID_COLUMNS = 2
    }
}
