/*
 * A custom LinearLayout serves as the location list view for a presenter. inject gets the
 * presenter from the injector, keyed on this view and its fragment. onFinishInflate binds the
 * inflated children and sets the list's skeleton and item layouts. render pushes each state into
 * one shared renderable and passes item taps to the presenter.
 */
package com.talronor.clm.mobile.eko.location

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenLocationListEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.RenderableWrapper
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import io.reactivex.Observable

class EkoLocationListScreen @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), LocationContract.LocationListScreen {
    override lateinit var presenter: LocationContract.LocationListPresenter

    /**
     * Built once per view and reused; each render replaces its data through setData.
     */
    private val locationRenderable = EkoLocationRenderable(injector(context).with(context).instance())
    private lateinit var binding: ScreenLocationListEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // binding is lateinit, so render throws if it runs before inflation finishes.
        binding = ScreenLocationListEkoBinding.bind(this)
        binding.list.setLayoutSkeleton(R.layout.item_location_skeleton, 1, 10)
        binding.list.setLayout(R.layout.item_location_eko)
    }

    override fun filterPressed(): Observable<Any> {
        // A stream that never emits or completes, so the presenter gets no filter events from this
        // screen.
        return Observable.never()
    }

    override fun searchPressed(): Observable<Any> {
        return Observable.never()
    }

    override fun render(state: LocationContract.LocationState) {
        locationRenderable.setData(EkoLocationContract.EkoLocationRenderableData(state.locationsPojo, state.partnerLocations))
        binding.list.render(object : RenderableWrapper(locationRenderable) {
            override fun onItemClick(item: View, position: Int) {
                // position indexes the locationsPojo list captured from this same render call.
                presenter.locationClicked(state.locationsPojo[position] as Location)
            }
        }, Architecture.CLMLoadingState.LOADED)
    }

    override fun inject(fragment: BaseFragment) {
        // Must run before any item click, because presenter is lateinit.
        presenter = injector(context)
                .with(Pair<LocationContract.LocationListScreen, Fragment>(this, fragment))
                .instance()
    }
}
