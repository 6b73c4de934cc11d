/*
 * Renders one station's details from a view state produced by EkoLocationDetailsViewModel. inject
 * reads the station id from the fragment arguments, gets the view model from a ViewModelProvider
 * scoped to the fragment with a parameterized factory, and builds the presenter directly with
 * injected dependencies; the click observables are the inputs that presenter uses. render switches
 * between the skeleton and the content according to the loading state, and fills the content only
 * once a location is present. The partner attributes in the state turn attribute codes into
 * readable names.
 */
package com.talronor.clm.mobile.eko.location.details

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenLocationDetailsEkoBinding
import com.talronor.clm.mobile.eko.databinding.ViewLocationOpeningHoursListItemBinding
import com.talronor.clm.mobile.eko.location.EkoLocationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/** One station's details: name, address, distance, opening hours, fuels and services; call, navigate, offers. */
class EkoLocationDetailsScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoLocationDetailsPresenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_location_details_eko)
    }

    override lateinit var presenter: EkoLocationDetailsPresenter
    private lateinit var binding: ScreenLocationDetailsEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenLocationDetailsEkoBinding.bind(this)
        (binding.locationDetailsContent.viewStationContentLocationOpeningHoursList as Architecture.CLMListView)
            .setLayout(R.layout.view_location_opening_hours_list_item)
    }

    override fun inject(fragment: BaseFragment) {
        // Missing arguments give id 0, and the view model is then created for id 0.
        val id = fragment.arguments?.getLong(BaseFragment.OBJECT_ID) ?: 0L
        // The factory passes the application and the id to the view model. ViewModelProvider
        // returns the same instance for this fragment while the fragment's view-model store is
        // alive.
        val viewModel = ViewModelProvider(fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, id))
            .get(EkoLocationDetailsViewModel::class.java)
        presenter = EkoLocationDetailsPresenter(this, viewModel, context.injector().instance(),
            context.injector().with(this as Architecture.CustomView).instance(), context.injector().instance(), context.injector().instance())
    }

    fun closeButtonClicks(): Observable<Any> = RxView.clicks(binding.locationDetailCancelButton).map { it }
    fun navigateButtonClicks(): Observable<Any> = RxView.clicks(binding.locationDetailsButtons.navigateButton).map { it }
    fun callButtonClicks(): Observable<Any> = RxView.clicks(binding.locationDetailsButtons.callButton).map { it }
    fun seeAllOffersButtonClicks(): Observable<Any> = RxView.clicks(binding.locationDetailsContent.viewStationContentOffersSeeMore).map { it }

    fun render(state: EkoLocationContract.EkoLocationDetailsViewState) {
        // LOADING shows the skeleton; any other state shows the content container.
        val loading = state.loadingState == Architecture.CLMLoadingState.LOADING
        binding.skeletonLayout.visibility = if (loading) View.VISIBLE else View.GONE
        binding.locationDetailContainer.visibility = if (loading) View.GONE else View.VISIBLE
        // Without a location, render stops after the visibility switch and leaves the texts as
        // they were.
        val location = state.location ?: return
        val content = binding.locationDetailsContent
        binding.locationDetailsTitle.text = location.name
        content.viewStationContentLocationName.text = location.name
        content.viewStationContentLocationAddress.text =
            listOf(location.address?.street, location.address?.postAddress, location.address?.city).filter { !it.isNullOrEmpty() }.joinToString(" ")
        // A null distance shows the unknown-location label. Unlike the list rows, no space is
        // requested between the number and the unit.
        content.viewStationContentLocationDistance.text = state.distance?.let {
            ClmTextUtils.getNumberFormattedString(number = it, suffix = context.getString(R.string.labels_cma_core_common_unit_distance))
        } ?: context.getString(R.string.labels_location_details_location_unknown)
        // Each matching attribute code becomes the name of the partner attribute with the same
        // code, or stays as the bare code, and the results are sorted. For example, code "B"
        // without a name and code "A" named "Zeta" give "B, Zeta".
        val names = { predicate: (com.talronor.clm.mobileapp.core.data.model.AttributeValue) -> Boolean ->
            location.attributes.filter(predicate).map { a -> state.partnerAttributes.firstOrNull { it.code == a.code }?.name ?: a.code }.sorted()
        }
        content.viewStationContentFuelTypesTitle.text = names(EkoLocationContract.predicateFuelTypesAttribute).joinToString(", ")
        content.viewStationContentServiceOptionsTitle.text = names(EkoLocationContract.predicateServiceOptionsAttribute).joinToString(", ")
        content.viewStationContentOpeningHours.visibility = if (location.openingHours.isEmpty()) View.GONE else View.VISIBLE
        // The key (index + 6) % 7 puts index 1 first and index 0 last. For example, indexes 0, 1,
        // 2 sort as 1, 2, 0.
        val hours = location.openingHours.sortedBy { (it.index + 6) % 7 }
        content.viewStationContentLocationOpeningHoursList.render(object : Architecture.CLMListView.Renderable {
            override val size = hours.size
            override fun bindView(view: View, position: Int) {
                val row = ViewLocationOpeningHoursListItemBinding.bind(view)
                row.locationOpeningHoursDay.text = hours[position].dayCode
                // Each value is padded to two digits. For example, 8, 0, 17, 30 gives "08:00 -
                // 17:30".
                row.locationOpeningHoursHours.text = hours[position].run { "%02d:%02d - %02d:%02d".format(startHour, startMinute, endHour, endMinute) }
            }
        })
        // The offers section is hidden when there are no related items; otherwise its title lists
        // their codes separated by commas.
        content.viewStationContentOffers.visibility = if (state.locationRelatedItems.isEmpty()) View.GONE else View.VISIBLE
        content.viewStationContentOffersTitle.text = state.locationRelatedItems.joinToString(", ") { it.code }
    }
}
