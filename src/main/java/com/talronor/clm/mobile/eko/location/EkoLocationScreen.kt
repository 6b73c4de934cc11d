/*
 * Hosts the map and list tabs in a view pager under a toolbar with filter and search.
 * onFinishInflate creates the binding, so inject must come after it; inject gets the presenter and
 * builds the pager from the injected tabs, each a fragment paired with a title string resource.
 * render keeps the latest state, shows the active filter count and refreshes an open station
 * panel. showLocationBottomPanel builds a new panel from the kept state and shows it through the
 * fragment's child fragment manager.
 */
package com.talronor.clm.mobile.eko.location

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenLocationEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.talronor.clm.mobileapp.location.data.model.Location
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** The stations screen: map and list tabs over one view model; filter and search in the toolbar. */
class EkoLocationScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EkoLocationContract.EkoLocationScreen {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_location_eko)
        const val PANEL_TAG = "EkoLocationBottomPanel"
    }

    override lateinit var presenter: EkoLocationContract.EkoLocationPresenter
    private lateinit var binding: ScreenLocationEkoBinding
    private lateinit var fragment: BaseFragment
    private var panel: EkoLocationBottomPanel? = null
    /**
     * This is null until the first render; a panel opened before then is built from a default
     * LocationState.
     */
    private var state: LocationContract.LocationState? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenLocationEkoBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        this.fragment = fragment
        presenter = context.injector().with(Pair<EkoLocationContract.EkoLocationScreen, Fragment>(this, fragment)).instance()
        val tabs = context.injector().with(context).instance<LocationContract.LocationTabs>().tabs
        // The adapter hands out the fragment instances from the injected tabs list, one page per
        // entry.
        binding.locationViewPager.adapter = object : FragmentPagerAdapter(fragment.childFragmentManager) {
            override fun getItem(position: Int) = tabs[position].first
            override fun getCount() = tabs.size
            override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].second)
        }
        // The tab titles come from the adapter's getPageTitle.
        binding.locationTabLayout.setupWithViewPager(binding.locationViewPager)
    }

    override fun render(state: LocationContract.LocationState) {
        this.state = state
        // An amount of 0 hides the badge. For example, an amount of 3 shows "3".
        binding.locationFilterNumber.visibility = if (state.amount > 0) View.VISIBLE else View.GONE
        binding.locationFilterNumber.text = state.amount.toString()
        // only a panel already drawn (a marker tap sets the state before the panel's view exists)
        panel?.takeIf { it.view != null }?.run {
            setPosition(state.currentGpsPosition)
            refreshLocation(state.selectedLocation)
        }
    }

    /**
     * map { it } only retypes the click stream as Observable<Any>.
     */
    override fun filterPressed(): Observable<Any> = RxView.clicks(binding.locationFilterRoot).map { it }

    override fun searchPressed(): Observable<Any> = RxView.clicks(binding.locationSearch).map { it }

    override fun showLocationBottomPanel(location: Location) {
        // The presenter is told first, so its selectedLocation is set before the panel's buttons
        // can be pressed.
        presenter.showLocationBottomPanel(location)
        val current = state ?: LocationContract.LocationState()
        // The presenter must also implement the panel listener, or this cast throws. Each call
        // builds a new panel and replaces the kept reference.
        panel = EkoLocationBottomPanel.getInstance(presenter as EkoLocationBottomPanel.EkoLocationBottomPanelListener,
            EkoLocationBottomPanel.EkoLocationBottomPanelConfig(location, current.partnerLocations, current.partnerAttributes, current.currentGpsPosition))
            .also { it.show(fragment.childFragmentManager, PANEL_TAG) }
    }
}
