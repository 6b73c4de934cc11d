/*
 * Hero images for the dashboard. The model starts a remote image update when its view attaches,
 * but only for a logged-in user. Its runTasks watches whether the stored image data is current, to
 * set the loading state, and streams the stored images through DashboardComponentObserver. The
 * controller's builder gives every bound view a Renderer that shares the model's ImageRenderer.
 * Each render call redraws the whole list from the given state and hides the component when the
 * state holds no images. Every subscription is added to the model's disposables.
 */
package com.talronor.clm.mobile.eko.dedicated.dashboard

import android.view.View
import android.widget.ImageView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ViewHeroImageDashboardComponentBinding
import com.talronor.clm.mobile.eko.dedicated.EkoDedicatedContract
import com.talronor.clm.mobile.eko.dedicated.data.model.EkoDedicatedDataContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentController
import com.talronor.clm.mobileapp.core.presentation.dashboard.BaseDashboardComponentModel
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentContract
import com.talronor.clm.mobileapp.core.presentation.dashboard.DashboardComponentObserver
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * The srb dashboard's hero images: fetched when attached (a member's, when the sync interval has
 * passed), then the stored ones, lowest rank first.
 */
class EkoHeroImageDashboardComponentModel(
    private val dedicatedUseCase: EkoDedicatedContract.EkoDedicatedUseCase,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    private val userUseCase: UserContract.UserUseCase,
    val imageRenderer: ImageRenderer,
    override val componentTag: String? = null
) : BaseDashboardComponentModel<List<EkoDedicatedDataContract.EkoHeroImage>>() {

    /**
     * Only logged-in users trigger the update, so a guest sees only what is already stored. Update
     * errors go to DashboardComponentCompletableObserver with the given message prefix.
     */
    override fun onViewAttached() {
        if (userUseCase.isLoggedIn()) {
            dedicatedUseCase.updateHeroImages().subscribeWith(DashboardComponentCompletableObserver(this, "Hero images update error:")).addTo(disposables)
        }
    }

    override fun runTasks() {
        // The emitted flag picks the loading state: true gives LOADED and false gives LOADING. The
        // empty onError drops failures, so a failed check leaves the loading state as it was.
        synchronizationUseCase.isLastUpdate(EkoDedicatedDataContract.EkoHeroImage::class.java).subscribeBy(onError = {}) {
            onLoadingStateChange(if (it) Architecture.CLMLoadingState.LOADED else Architecture.CLMLoadingState.LOADING)
        }.addTo(disposables)
        // Stored images reach this model through DashboardComponentObserver, so each emission
        // becomes the list state that the renderer draws.
        dedicatedUseCase.getHeroImages().subscribeWith(DashboardComponentObserver(this)).addTo(disposables)
    }
}

/** A carousel of the hero images; without images the component hides. */
class EkoHeroImageDashboardComponentController(
    override val componentModel: EkoHeroImageDashboardComponentModel
) : BaseDashboardComponentController<List<EkoDedicatedDataContract.EkoHeroImage>>() {

    override val layoutRes: Int get() = R.layout.view_hero_image_dashboard_component

    override fun initBuilder() {
        // A new Renderer is built for each view it is handed, and every Renderer uses the model's
        // single imageRenderer.
        rendererBuilder = object : DashboardComponentContract.DashboardComponentRenderer.Builder<List<EkoDedicatedDataContract.EkoHeroImage>> {
            override fun build(view: View) = Renderer(view, componentModel.imageRenderer)
        }
    }

    class Renderer(view: View, private val imageRenderer: ImageRenderer) :
        DashboardComponentContract.DashboardComponentRenderer<List<EkoDedicatedDataContract.EkoHeroImage>> {
        /**
         * The binding binds the view it is given and does not inflate one, so the view must
         * already use the hero image layout.
         */
        private val binding = ViewHeroImageDashboardComponentBinding.bind(view)

        init {
            binding.heroImageDashboardComponentList.setLayout(R.layout.item_hero_image_dashboard_component)
            binding.heroImageDashboardComponentList.toggleOrientantionMode()
        }

        /**
         * A null state counts as empty: null or no images gives GONE, and three images give
         * VISIBLE and a list of size 3.
         */
        override fun render(state: List<EkoDedicatedDataContract.EkoHeroImage>?, loadingState: Architecture.CLMLoadingState) {
            val images = state.orEmpty()
            binding.heroImageDashboardComponentMainLayout.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
            binding.heroImageDashboardComponentList.render(object : Architecture.CLMListView.Renderable {
                // This is a getter over the captured images, so the size always matches the list
                // that bindView indexes.
                override val size get() = images.size

                override fun bindView(view: View, position: Int) {
                    // The image is looked up by the record's id and shows the placeholder drawable
                    // until it loads. The cast needs the item layout's root to be an ImageView.
                    imageRenderer.render(view as ImageView, images[position].id, R.drawable.placeholder_eko)
                }
            })
        }
    }
}
