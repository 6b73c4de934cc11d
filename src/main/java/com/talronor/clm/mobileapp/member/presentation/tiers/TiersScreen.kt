/*
 * Custom LinearLayout that shows a header and a list of tiers, highlighting the member's current
 * tier. After inflation it creates its view binding, sets up the collapsing title and sets the
 * list row layout. The presenter and imageRenderer are lateinit and are filled by inject from the
 * fragment's injector, so inject must run before render or any row click. render fills the header
 * and binds each row from the state, and a row click asks the presenter to open that tier's
 * details.
 */
package com.talronor.clm.mobileapp.member.presentation.tiers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.styles.CLMLabelStyles
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.member.R
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import com.talronor.clm.mobileapp.member.databinding.ScreenTiersBinding
import com.talronor.clm.mobileapp.member.databinding.TierListItemTierBinding
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.appbar.AppBarLayout

class TiersScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), TierContract.TiersView {
    companion object {
        /**
         * Navigation point built from this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_tiers)
    }

    private lateinit var binding: ScreenTiersBinding
    /**
     * Read once at construction and shared by the large header title and the toolbar title.
     */
    private var title: String = context.getString(R.string.labels_cma_tiers_label)
    lateinit var imageRenderer: ImageRenderer

    override lateinit var presenter: TierContract.TiersPresenter

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding needs the inflated children, so it is created here; any render before this would
        // fail on the uninitialized lateinit binding.
        binding = ScreenTiersBinding.bind(this)
        initTitle()
        binding.listTier.setLayout(R.layout.tier_list_item_tier)
        binding.listTier.setHasStableIds(true)
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The injector is given both this view and the fragment, so the presenter's factory can
        // build against both.
        presenter = context.injector().with(Pair<TierContract.TiersView, Fragment>(this, fragment)).instance()
        imageRenderer = context.injector().with(fragment as Fragment).instance()
    }

    override fun init() {
        super.init()
    }

    private fun initTitle() {
        binding.tiersTitle.text = title
        // Show the title in the toolbar once the large header title has scrolled out of view
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (binding.tiersTitle.height + verticalOffset <= 1) {
                binding.tiersTitle.animate().alpha(0.0F)
                binding.tiersToolbar.findViewById<CLMLabel>(R.id.toolbar_title).animate().alpha(1.0F)
                binding.tiersToolbar.setTitle(title)
            } else {
                binding.tiersToolbar.findViewById<CLMLabel>(R.id.toolbar_title).animate().alpha(0.0F)
                // Clearing the toolbar title while the large title is visible keeps the title from
                // showing twice.
                binding.tiersToolbar.setTitle("")
                binding.tiersTitle.animate().alpha(1.0F)
            }
        })
    }

    override fun render(state: TierContract.TiersViewState) {
        renderHeaderItem(state)
        renderItem(state.tiers, state.currentTier)
    }

    private fun renderHeaderItem(state: TierContract.TiersViewState) {
        // A blank value leaves the previous header text in place instead of clearing it.
        if (!state.titleHeader.isBlank()) {
            binding.tierListItemHeader.tierHeaderTitle.text = state.titleHeader
        }
        if (!state.descriptionHeader.isBlank()) {
            binding.tierListItemHeader.tierHeaderDescription.text = state.descriptionHeader
        }
    }

    /**
     * When currentItem is null, rows only get a name and an image, and no row is marked as
     * current.
     */
    private fun renderItem(tiers:List<TierDataContract.TierAssignedSchema>, currentItem: TierDataContract.CurrentTierRecognition?) {
        binding.listTier.render(object : Architecture.CLMListView.Renderable {
            override val size: Int = tiers.size

            override fun bindView(view: View, position: Int) {
                val binding = TierListItemTierBinding.bind(view)
                binding.apply {
                    val tier = tiers[position]
                    tierTitle.text = tier.name
                    imageRenderer.render(tierImage, tier.imageId)
                    currentItem?.let {
                        // Codes are compared with ==, so a tier whose code equals the current
                        // tier's code is styled on the primary colour with the selected label
                        // shown.
                        if (it.code == tier.code) {
                            tierSelectedText.visibility = View.VISIBLE
                            tierSelectedText.setLabelColor(R.color.on_primary_color)
                            tierTitle.setStyle(CLMLabelStyles.HEADER_1_ON_SURFACE_VARIANT)
                            tierTitle.setLabelColor(R.color.on_primary_color)
                            tierCardView.setCardBackgroundColor(root.context.getColor(R.color.primary_color))
                        } else {
                            // INVISIBLE rather than GONE keeps the label's space, so highlighted
                            // and plain rows keep the same layout.
                            tierSelectedText.visibility = View.INVISIBLE
                            tierTitle.setStyle(CLMLabelStyles.HEADER_1_ON_SURFACE_PRIMARY)
                            imageRenderer.render(binding.tierImage, tier.imageId)
                            tierCardView.setCardBackgroundColor(root.context.getColor(R.color.surface_color))
                        }
                    }
                }
            }

            override fun onItemClick(item: View, position: Int) {
                // A tier with a null code is sent as an empty string.
                presenter.toDetails(tiers[position].code.orEmpty())
            }
        })
    }
}
