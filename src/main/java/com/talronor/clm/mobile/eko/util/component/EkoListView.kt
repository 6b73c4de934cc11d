/*
 * Provides the list variant of CLMListView by inflating its layout and mapping each view the base
 * class asks for to its counterpart in the generated binding. These are the main and skeleton
 * RecyclerViews, the shimmer layout, and the empty-state container, label, image and description.
 */
package com.talronor.clm.mobile.eko.util.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewClmListEkoBinding
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMTintableImageView
import com.facebook.shimmer.ShimmerFrameLayout

class EkoListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CLMListView(context, attrs, defStyleAttr) {
    override fun inflate() {
        inflate(context, R.layout.view_clm_list_eko, this)
    }

    override fun initBinder() {
        // Binds against this view itself rather than a child, so the ids are found among the views
        // that inflate added; inflate must already have run.
        binding = ViewClmListEkoBinding.bind(this)
    }

    /**
     * Each getter casts binding again on every access, so it only works after initBinder has
     * stored a ViewClmListEkoBinding.
     */
    override val recyclerView: RecyclerView
        get() = (binding as ViewClmListEkoBinding).clmListRecyclerView

    override val recyclerViewSkeleton: RecyclerView
        get() = (binding as ViewClmListEkoBinding).clmListRecyclerViewSkeleton

    override val emptyView: ViewGroup
        get() = (binding as ViewClmListEkoBinding).clmListEmptyStateView

    override val shimmerLayout: ShimmerFrameLayout
        get() = (binding as ViewClmListEkoBinding).shimmerLayout

    override val emptyStateLabel: CLMLabel
        get() = (binding as ViewClmListEkoBinding).clmListViewEmptyStateLabel

    override val emptyPlaceholderImage: CLMTintableImageView
        get() = (binding as ViewClmListEkoBinding).clmListViewEmptyStateImage

    override val emptyPlaceholderTextDescription: CLMLabel
        get() = (binding as ViewClmListEkoBinding).clmListViewEmptyStateDescription
}
