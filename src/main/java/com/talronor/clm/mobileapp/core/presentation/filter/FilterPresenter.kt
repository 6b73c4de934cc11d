/*
 * Taps are passed to the view model; "Show" and clear first log an analytics event. "Show" and
 * dismiss both then leave through router.previousScreen. Date range types become Dictionary
 * entries.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.FilterContract.Companion.FilterDateRangeType
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter

/**
 * Hands the filter screen's taps to the view model; "Show" and back return to the list through
 * the router.
 */
class FilterPresenter(
    val view: FilterContract.FilterView,
    viewModel: FilterContract.FilterViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics
) : BasePresenter<FilterContract.FilterViewState, FilterContract.FilterViewModel>(viewModel, uiEventHandler),
    FilterContract.FilterPresenter {

    override fun onViewStateChanged(state: FilterContract.FilterViewState) {
        view.render(state)
    }

    override fun showFilter() {
        // The event name is the view's name plus ".showButton".
        analytics.logButtonClickEvent("${view.viewName()}.showButton")
        viewModel.showFilter()
        // The view model is updated before going back, so the list gets the chosen filters.
        router.previousScreen()
    }

    override fun dismiss() {
        // Going back without showing logs no event.
        viewModel.dismiss()
        router.previousScreen()
    }

    override fun resetCurrentFilter() {
        analytics.logButtonClickEvent("${view.viewName()}.clearButton")
        // Reset stays on the filter screen.
        viewModel.resetCurrentFilter()
    }

    override fun refreshAmountButton() {
        // Asks the view model to count the matching items again.
        viewModel.refreshAmount()
    }

    /**
     * order is each type's position in the input, so [A, B] gives orders 0 and 1.
     */
    override fun getFilterDateRangeType(types: List<FilterDateRangeType>): List<Dictionary> =
        types.mapIndexed { index, type -> DateRangeTypeEntry(type, index) }

    /** A spinner entry: code is the type's code, value its name ("Last 7 days"). */
    private class DateRangeTypeEntry(type: FilterDateRangeType, override var order: Int) : Dictionary {
        /**
         * code and id both carry the type's code.
         */
        override val code: String = type.code
        override var domain: String = "FILTER_DATE_RANGE_TYPES"
        override var id: String = type.code
        override val imageId: String? = null
        /**
         * Underscores become spaces and case is kept, so A_B becomes "A B".
         */
        override val value: String? = type.name.replace('_', ' ')

        /**
         * value is never null here, so toString gives it; a default adapter shows this text.
         */
        override fun toString(): String = value ?: code
    }
}
