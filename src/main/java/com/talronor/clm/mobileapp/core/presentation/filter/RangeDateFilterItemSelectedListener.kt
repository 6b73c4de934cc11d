/*
 * Handles the date range spinner of a range date filter. A preset writes a concrete from and to
 * pair into the filter view. None clears both bounds. Custom clears the bounds and both date
 * fields and shows the date picker for manual entry. Each change ends by asking the presenter to
 * refresh the amount button, and picking the current type again returns early without changing
 * anything.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.talronor.clm.mobileapp.core.FilterContract.Companion.FilterDateRangeType
import com.talronor.clm.mobileapp.core.data.model.Dictionary
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.components.CLMEditText
import org.joda.time.DateTime
import java.util.Calendar

class RangeDateFilterItemSelectedListener(
    private val dateRangeTypes: List<Dictionary>,
    private val rangeFilterDataView: CLMFilterPredicate.RangeDateFilterDataView,
    private val datePickerRoot: LinearLayout,
    private val screen: FilterScreen,
    private val toDate: CLMEditText,
    private val fromDate: CLMEditText
) : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Spinner positions index dateRangeTypes directly, so the list must be in the same order
        // as the spinner's entries.
        val selected = dateRangeTypes[position].code

        // Picking the stored type again returns before the refresh, so dates already typed for
        // Custom are kept.
        if (selected == rangeFilterDataView.selectedRangeType.code) {
            return
        } else if (selected == FilterDateRangeType.None.code) {
            datePickerRoot.visibility = View.GONE
            rangeFilterDataView.minValue = null
            rangeFilterDataView.maxValue = null
            rangeFilterDataView.selectedRangeType = FilterDateRangeType.None
        } else if (selected == FilterDateRangeType.Custom.code) {
            // Custom clears the text fields as well as the bounds, so the user starts with empty
            // dates.
            datePickerRoot.visibility = View.VISIBLE
            rangeFilterDataView.minValue = null
            rangeFilterDataView.maxValue = null
            toDate.setText("")
            fromDate.setText("")
            rangeFilterDataView.selectedRangeType = FilterDateRangeType.Custom
        } else {
            // Both calendars start at the current time, and the branches below only move them by
            // whole days before the times are clamped.
            val calFrom = Calendar.getInstance()
            val calTo = Calendar.getInstance()
            when (selected) {
                FilterDateRangeType.Today.code -> {
                    datePickerRoot.visibility = View.GONE
                    rangeFilterDataView.selectedRangeType = FilterDateRangeType.Today
                    // Today uses the same instant for both ends, and the clamping below widens it
                    // to the whole day.
                    calFrom.time = DateTime().toDate()
                    calTo.time = DateTime().toDate()
                }
                FilterDateRangeType.Yesterday.code -> {
                    datePickerRoot.visibility = View.GONE
                    rangeFilterDataView.selectedRangeType = FilterDateRangeType.Yesterday
                    // Yesterday moves both ends back one day, so the range covers that one whole
                    // day.
                    calFrom.time = DateTime().minusDays(1).toDate()
                    calTo.time = DateTime().minusDays(1).toDate()
                }
                FilterDateRangeType.Last_7_days.code -> {
                    datePickerRoot.visibility = View.GONE
                    rangeFilterDataView.selectedRangeType = FilterDateRangeType.Last_7_days
                    // For example, picked at 14:30 on the 10th, this gives the 3rd at 00:00:00.000
                    // to the 10th at 23:59:59.999, which is eight calendar days.
                    calFrom.time = DateTime().minusDays(7).toDate()
                    calTo.time = DateTime().toDate()
                }
                FilterDateRangeType.Last_30_days.code -> {
                    datePickerRoot.visibility = View.GONE
                    rangeFilterDataView.selectedRangeType = FilterDateRangeType.Last_30_days
                    calFrom.time = DateTime().minusDays(30).toDate()
                    calTo.time = DateTime().toDate()
                }
                FilterDateRangeType.Last_90_days.code -> {
                    datePickerRoot.visibility = View.GONE
                    rangeFilterDataView.selectedRangeType = FilterDateRangeType.Last_90_days
                    calFrom.time = DateTime().minusDays(90).toDate()
                    calTo.time = DateTime().toDate()
                }
            }
            // Stretch the range from the start of the first day to the end of the last day
            calFrom.set(Calendar.HOUR_OF_DAY, 0)
            calFrom.set(Calendar.MINUTE, 0)
            calFrom.set(Calendar.SECOND, 0)
            calFrom.set(Calendar.MILLISECOND, 0)
            calTo.set(Calendar.HOUR_OF_DAY, 23)
            calTo.set(Calendar.MINUTE, 59)
            calTo.set(Calendar.SECOND, 59)
            calTo.set(Calendar.MILLISECOND, 999)
            // The bounds are Date values, clamped in the default time zone that
            // Calendar.getInstance uses.
            rangeFilterDataView.minValue = calFrom.time
            rangeFilterDataView.maxValue = calTo.time
        }
        // This runs for None, Custom and the presets alike, after the view's values are updated.
        screen.presenter.refreshAmountButton()
    }
}
