/*
 * Renders a configurable filter screen as a typed list of rows: date ranges, numeric range
 * seekbars, single and multi choice buttons, searchable lists and expandable checkbox trees.
 * inject has to run before any presenter-backed listener fires, because it supplies the presenter,
 * the multi-choice transaction helper, the date formatter and the search-field threshold.
 * onFinishInflate binds the layout, the toolbar and the row view types. The presenter pushes a
 * FilterViewState into render, which updates the show button's count and rebuilds the rows only
 * when renderFilters is set, then clears its one-shot flags. The per-row logic methods write the
 * user's choices straight into the filter data view objects and call presenter.refreshAmountButton
 * so the count can follow.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import com.talronor.clm.mobileapp.core.Architecture
import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.data.model.ListItemData
import com.talronor.clm.mobileapp.core.databinding.FilterRangeDateItemBinding
import com.talronor.clm.mobileapp.core.databinding.ScreenFilterBinding
import com.talronor.clm.mobile.eko.srb.databinding.ViewToolbarBinding
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.presentation.CLMNonScrollExpandableListView
import com.talronor.clm.mobileapp.core.presentation.adapter.CLMSpinnerAdapter
import com.talronor.clm.mobileapp.core.presentation.adapter.ListAdapter
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMEditText
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMLinearLayout
import com.talronor.clm.mobileapp.core.util.components.CLMRangeSeekbar
import com.talronor.clm.mobileapp.core.util.components.CLMSwitch
import com.talronor.clm.mobileapp.core.util.components.KeyImeChange
import com.talronor.clm.mobileapp.core.util.components.OnRangeSeekbarFinalValueListener
import com.talronor.clm.mobileapp.core.util.components.styles.CLMButtonStyles
import com.talronor.clm.mobileapp.core.util.components.styles.CLMDatePickerDialogStyle
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.widget.checked
import java.util.Calendar
import java.util.Date

/**
 * Custom linear layout that acts as the view side of FilterContract; it holds no filter state of
 * its own beyond the bindings and the injected collaborators, and all filter values live in the
 * data views passed to the logic methods.
 */
open class FilterScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CLMLinearLayout(context, attrs, defStyleAttr), FilterContract.FilterView {

    companion object {
        /**
         * Navigation point that opens this screen by inflating the screen_filter layout.
         */
        val ENTRY: Architecture.Navigator.NavigationPoint = Architecture.Navigator.NavigationPoint(R.layout.screen_filter)
    }

    /**
     * Set in inject; any click or key callback that reaches it before inject runs throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var presenter: FilterContract.FilterPresenter
    /**
     * Built in inject from the presenter, so it cannot exist before the presenter does.
     */
    lateinit var logicalMultiChoiceTransaction: LogicalMultiChoiceTransaction
    /**
     * Minimum item count at which a choice list shows its search field (compared with >=). The
     * Int.MAX_VALUE default keeps search hidden until inject replaces it; with a threshold of 10,
     * a 10-item list shows search and a 9-item list does not.
     */
    private var filterSearchVisibleFrom: Int = Int.MAX_VALUE

    private lateinit var binding: ScreenFilterBinding
    private lateinit var viewToolbarBinding: ViewToolbarBinding

    /**
     * Resolved from the injector under the "POINT_TYPES" tag when the view is constructed;
     * resolveColor matches against these entries by position.
     */
    val pointTypes: List<String> = context.injector().instance("POINT_TYPES")

    private lateinit var dateFormatter: ClmDateFormatter

    /**
     * Binding happens here rather than in the constructor because the child views exist only after
     * inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenFilterBinding.bind(this)
        viewToolbarBinding = ViewToolbarBinding.bind(binding.toolbar)
        // The debounced listener reads presenter only when clicked, so wiring it before inject is
        // harmless as long as inject runs before the first tap.
        binding.show.setOnDebouncedClickListener { presenter.showFilter() }

        initToolbar()
        initListFilter()
    }

    override fun render(state: FilterContract.FilterViewState) {
        // With a count the button reads the show label followed by the count in brackets, for
        // example amount 42 gives "<show label> (42)"; without a count it falls back to the plain
        // label.
        state.amount?.let {
            binding.show.text = "${context.getString(R.string.labels_cma_core_action_show)} ($it)"
        } ?: run {
            binding.show.text = context.getString(R.string.labels_cma_core_action_show, state.langCode)
        }

        // renderFilters is a one-shot flag: it is cleared after the rows are rebuilt, so a later
        // render of the same state object only refreshes the button text and leaves the rows in
        // place.
        if (state.renderFilters) {
            renderFilter(
                filterDataViews = state.filterDataViews,
                isReset = state.isReset,
                langCode = state.langCode
            )
            state.renderFilters = false
        }

        // After a reset has been drawn, the count is dropped and the flag is cleared, so the next
        // render shows the plain label and does not wipe the rows a second time.
        if (state.isReset) {
            state.amount = null
            state.isReset = false
        }
    }

    override fun inject(fragment: BaseFragment) {
        // Kodein builds the presenter from the pair of this view and its hosting fragment;
        // everything else in inject depends on this line having run first.
        presenter = context.injector().with(Pair<FilterContract.FilterView, Fragment>(this, fragment)).instance()
        logicalMultiChoiceTransaction = LogicalMultiChoiceTransaction(context, presenter)
        dateFormatter = context.injector().instance()
        // Replaces the Int.MAX_VALUE default with the configured search threshold; rows rendered
        // before this point would not have shown search.
        filterSearchVisibleFrom = context.injector().instance("filterSearchVisibleFrom")
    }

    /**
     * Back dismisses the screen, and the right-hand clear button resets only the current filter
     * through the presenter.
     */
    private fun initToolbar() {
        val toolbar = binding.toolbar
        viewToolbarBinding.back.setOnDebouncedClickListener { presenter.dismiss() }
        toolbar.setOnRightCustomButtonClick { presenter.resetCurrentFilter() }
        toolbar.setRightCustomButton(R.string.labels_cma_core_action_clear)
        toolbar.setStyleRightCustomButton(CLMButtonStyles.BUTTON_BORDERLESS_SECONDARY)
        toolbar.setTitle(toolbar.context.getString(R.string.labels_cma_core_filter))
    }

    fun initListFilter() {
        // Maps each filter item type to its row layout. Single-choice and multi-choice rows share
        // filter_equal_item and differ only in which logic method fills them.
        binding.list.setViewTypes(listOf(
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_SORT, R.layout.sort_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_FILTER_SINGLE_CHOICE, R.layout.filter_equal_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_FILTER_MULTI_CHOICE, R.layout.filter_equal_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_LABEL_EQUAL_LIST_VIEW, R.layout.filter_expand_list_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_FILTER_RANGE, R.layout.filter_range_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_FILTER_DATE_RANGE, R.layout.filter_range_date_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_FILTER_MULTI_RANGE, R.layout.filter_multi_range_item),
                Architecture.CLMListView.ViewType(FilterContract.ITEM_TYPE_TRANSACTION_TYPE_CHOICE, R.layout.filter_transactions_mutli_choice)
        ))
    }

    fun renderFilter(
            filterDataViews: List<CLMFilterPredicate.FilterDataViewInterface>,
            isReset: Boolean = false,
            langCode: String? = null
    ) {
        // Turns the data views into list renderables, passing this screen together with langCode
        // and isReset, and hands them to the list to draw.
        binding.list.render(filterDataViews.renderFilterRenderable(
                filterScreen = this,
                langCode = langCode,
                isReset = isReset
        ))
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only the ACTION_DOWN of the back key is consumed, so dismiss runs once per press; the
        // matching ACTION_UP and every other key fall through to the default dispatch.
        return if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            presenter.dismiss()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Binds one date-range row. An optional spinner chooses a preset range type, and the two date
     * fields open picker dialogs that write minValue and maxValue into rangeFilterDataView. Each
     * dialog's limits are tied to the other's selection so the start cannot fall after the end.
     */
    internal fun logicRangeFilterDate(
            view: View,
            rangeFilterDataView: CLMFilterPredicate.RangeDateFilterDataView,
            langCode: String?,
            isReset: Boolean
    ) {
        val binding = FilterRangeDateItemBinding.bind(view)
        val dateRangeTypeSpinner = binding.dateRangeTypeSpinner
        val datePickerRoot = binding.datePickerRoot
        // TYPE_NULL together with no touch-mode focus stops the soft keyboard from opening, so a
        // tap can only open the picker dialog.
        val fromDateTextView = view.findViewById<CLMEditText>(R.id.fromDate).apply {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = false
        }
        val clearFromDate = binding.clearFromDate
        val toDateTextView = view.findViewById<CLMEditText>(R.id.toDate).apply {
            inputType = InputType.TYPE_NULL
            isFocusableInTouchMode = false
        }
        val clearToDate = binding.clearToDate

        if (rangeFilterDataView.rangeTypes.isNotEmpty()) {
            dateRangeTypeSpinner.visibility = View.VISIBLE
            // The old listener is detached before the adapter is swapped and the stored selection
            // is restored, and a fresh one is attached afterwards, so that restoring the selection
            // does not pass through the previous listener.
            dateRangeTypeSpinner.onItemSelectedListener = null
            val filterDateRangeType = presenter.getFilterDateRangeType(rangeFilterDataView.rangeTypes)
            dateRangeTypeSpinner.adapter = CLMSpinnerAdapter(context, R.layout.item_spinner_date_range_type, objects = filterDateRangeType)
            // indexOfFirst gives -1 when the stored range type code is missing from the list, and
            // in that case the spinner keeps its default position.
            val selection = filterDateRangeType.indexOfFirst { it.code == rangeFilterDataView.selectedRangeType.code }
            if (selection != -1) {
                dateRangeTypeSpinner.setSelection(selection)
            }
            dateRangeTypeSpinner.onItemSelectedListener = dateRangeTypeListener(
                    filterDateRangeType,
                    rangeFilterDataView,
                    datePickerRoot,
                    this,
                    toDateTextView,
                    fromDateTextView
            )
        }

        // The manual from/to pickers are visible only for the Custom range type; preset types hide
        // them.
        if (rangeFilterDataView.selectedRangeType.code == FilterContract.Companion.FilterDateRangeType.Custom.code) {
            datePickerRoot.visibility = View.VISIBLE
        } else {
            datePickerRoot.visibility = View.GONE
        }

        // Both dialogs are declared up front as nullable vars because each date listener needs to
        // reach the other dialog to move its limits.
        var dialogFrom: CLMDatePickerDialog? = null
        var dialogTo: CLMDatePickerDialog? = null

        // Both calendars start at the current time, which is the initial date of each dialog when
        // it is created below.
        val calFrom = Calendar.getInstance()
        val calTo = Calendar.getInstance()

        if (rangeFilterDataView.labelResourceId != null) {
            val titleLabel = view.findViewById<CLMLabel>(R.id.titleLabel)
            titleLabel.text = context.getString(rangeFilterDataView.labelResourceId!!)
        }

        // The end date is pushed to 23:59:59.999 so the chosen day is included in full; picking 5
        // March stores 5 March 23:59:59.999 as maxValue.
        val dateToListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calTo.set(Calendar.YEAR, year)
            calTo.set(Calendar.MONTH, monthOfYear)
            calTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calTo.set(Calendar.HOUR_OF_DAY, 23)
            calTo.set(Calendar.MINUTE, 59)
            calTo.set(Calendar.SECOND, 59)
            calTo.set(Calendar.MILLISECOND, 999)

            rangeFilterDataView.maxValue = calTo.time
            toDateTextView.setText(dateFormatter.formatDate(calTo.time))
            // Caps the from-dialog at the new end date so the start cannot be picked after it;
            // dialogFrom is assigned further down, before any user pick can reach this listener.
            dialogFrom?.datePicker?.maxDate = rangeFilterDataView.maxValue!!.time
            clearToDate.visibility = View.VISIBLE
            presenter.refreshAmountButton()
        }

        dialogTo = CLMDatePickerDialog(
                context,
                R.style.CLMDateDialog,
                dateToListener,
                calTo.get(Calendar.YEAR),
                calTo.get(Calendar.MONTH),
                calTo.get(Calendar.DAY_OF_MONTH)
        )

        // An upper bound from the data view caps the to-dialog.
        rangeFilterDataView.maxRangeTo?.let {
            dialogTo!!.datePicker.maxDate = it.time
        }

        // The start date is pushed to 00:00:00.000 so the chosen day is included from its first
        // moment.
        val dateFromListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            calFrom.set(Calendar.YEAR, year)
            calFrom.set(Calendar.MONTH, monthOfYear)
            calFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calFrom.set(Calendar.HOUR_OF_DAY, 0)
            calFrom.set(Calendar.MINUTE, 0)
            calFrom.set(Calendar.SECOND, 0)
            calFrom.set(Calendar.MILLISECOND, 0)

            rangeFilterDataView.minValue = calFrom.time
            fromDateTextView.setText(dateFormatter.formatDate(calFrom.time))
            // The to-dialog floor becomes minRangeFrom when one is configured, otherwise the
            // chosen start date, so the end cannot precede the start.
            if (rangeFilterDataView.minRangeFrom != null) {
                dialogTo!!.datePicker.minDate = rangeFilterDataView.minRangeFrom!!.time
            } else {
                dialogTo!!.datePicker.minDate = rangeFilterDataView.minValue!!.time
            }
            clearFromDate.visibility = View.VISIBLE
            presenter.refreshAmountButton()
        }

        dialogFrom = CLMDatePickerDialog(
                context,
                R.style.CLMDateDialog,
                dateFromListener,
                calFrom.get(Calendar.YEAR),
                calFrom.get(Calendar.MONTH),
                calFrom.get(Calendar.DAY_OF_MONTH)
        )

        // The same upper bound applies to the from-dialog, and startMinValue, when present,
        // becomes the floor of both dialogs.
        rangeFilterDataView.maxRangeTo?.let {
            dialogFrom.datePicker.maxDate = it.time
        }
        rangeFilterDataView.startMinValue?.let {
            dialogFrom.datePicker.minDate = it.time
            dialogTo!!.datePicker.minDate = it.time
        }

        // calendarViewShown = false leaves the picker in its spinner form, without the calendar
        // grid.
        dialogFrom.datePicker.calendarViewShown = false
        dialogFrom.setStyle(CLMDatePickerDialogStyle.PRIMARY)
        dialogFrom.setAllDividerColor(R.color.transparent)

        // Both a click and gaining focus open the dialog, so either path to the field brings up
        // the picker.
        fromDateTextView.editInputText.setOnClickListener { dialogFrom?.show() }
        fromDateTextView.editInputText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                dialogFrom?.show()
            }
        }

        dialogTo!!.datePicker.calendarViewShown = false
        dialogTo.setStyle(CLMDatePickerDialogStyle.PRIMARY)
        dialogTo.setAllDividerColor(R.color.transparent)

        // binding.toDate is the same R.id.toDate widget as toDateTextView; it gets the same click
        // and focus wiring as the start field.
        binding.toDate.editInputText.setOnClickListener { dialogTo.show() }
        binding.toDate.editInputText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                dialogTo.show()
            }
        }

        // Restores a stored end date into the text field and calendar and caps the from-dialog at
        // it; without one, the field is blanked and its clear button hidden.
        rangeFilterDataView.maxValue?.let {
            calTo.time = it
            dialogFrom?.datePicker?.maxDate = rangeFilterDataView.maxValue!!.time
            toDateTextView.setText(dateFormatter.formatDate(calTo.time))
            clearToDate.visibility = View.VISIBLE
        } ?: run {
            toDateTextView.setText("")
            clearToDate.visibility = View.GONE
        }

        // Restores a stored start date the same way and makes it the to-dialog floor.
        rangeFilterDataView.minValue?.let {
            calFrom.time = it
            dialogTo.datePicker.minDate = it.time
            fromDateTextView.setText(dateFormatter.formatDate(calFrom.time))
            clearFromDate.visibility = View.VISIBLE
        } ?: run {
            fromDateTextView.setText("")
            clearFromDate.visibility = View.GONE
        }

        // Runs after the restore steps, so on a reset it overrides their text and buttons: both
        // fields are blanked, the clear buttons hidden and the startMinValue floor reapplied.
        if (isReset) {
            fromDateTextView.setText("")
            toDateTextView.setText("")
            clearFromDate.visibility = View.GONE
            clearToDate.visibility = View.GONE
            rangeFilterDataView.startMinValue?.let {
                dialogFrom.datePicker.minDate = it.time
                dialogTo.datePicker.minDate = it.time
            }
        }

        // Clearing the end date nulls maxValue, resets calTo to now and moves the from-dialog's
        // maximum to the current time, then reapplies the startMinValue floor and asks for a new
        // count.
        clearToDate.setOnClickListener {
            rangeFilterDataView.maxValue = null
            toDateTextView.setText("")
            toDateTextView.clearFocus()
            calTo.time = Date()
            it.visibility = View.GONE
            dialogFrom?.apply {
                datePicker.maxDate = Date().time
            }
            presenter.refreshAmountButton()
            rangeFilterDataView.startMinValue?.let {
                dialogFrom.datePicker.minDate = it.time
                dialogTo.datePicker.minDate = it.time
            }
        }

        // Clearing the start date nulls minValue and resets calFrom to now; the to-dialog floor is
        // reset only when startMinValue is set.
        clearFromDate.setOnClickListener {
            rangeFilterDataView.minValue = null
            fromDateTextView.setText("")
            calFrom.time = Date()
            it.visibility = View.GONE
            presenter.refreshAmountButton()
            rangeFilterDataView.startMinValue?.let {
                dialogFrom.datePicker.minDate = it.time
                dialogTo.datePicker.minDate = it.time
            }
        }

        // Applied last, so startMinValue wins over any floor set earlier in this method; with
        // startMinValue 1 Jan and a stored minValue of 1 Mar, the to-dialog floor ends up at 1
        // Jan.
        rangeFilterDataView.startMinValue?.let {
            dialogFrom.datePicker.minDate = it.time
            dialogTo.datePicker.minDate = it.time
        }
    }

    /**
     * Binds a single-choice row: the title comes from the label resource when there is one,
     * otherwise from the label text. A search field appears once the item count reaches the
     * threshold. The item list is rendered from the data view's renderable, which receives the
     * search field.
     */
    fun logicSingleChoiceFilter(
            view: View,
            typesFilterView: CLMFilterPredicate.SingleChoiceFilterDataView,
            langCode: String?
    ) {
        val titleLabel = view.findViewById<CLMLabel>(R.id.titleLabel)
        val itemList = view.findViewById<CLMListView>(R.id.list)
        titleLabel.text = typesFilterView.labelResourceId?.let {
            context.getString(it)
        } ?: run {
            typesFilterView.labelText
        }
        itemList.apply {
            setLayout(R.layout.item_sort_list)
            changeLayoutManagerToLinear(0)
        }
        val searchView = view.findViewById<CLMEditText>(R.id.searchEditText)
        // Before rendering, displayedItemList is narrowed with the stored search text, so a
        // re-render keeps the previous search result.
        if (typesFilterView.itemList.size >= filterSearchVisibleFrom) {
            searchView.visibility = View.VISIBLE
            typesFilterView.displayedItemList = filterItemList(typesFilterView.itemList, typesFilterView.searchText)
            searchView.clearFocusAfterKeycodeBack()
            // When the search field gains focus, the scroll view is moved so that the bottom of
            // this filter block comes into view.
            searchView.editInputText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    scrollToFilterBottom(view.findViewById(R.id.filterEqual) as LinearLayout)
                }
            }
            searchView.setTextListenerWithBlank(singleChoiceTextListener(
                    typesFilterView = typesFilterView,
                    filterScreen = this,
                    itemList = itemList,
                    langCode = langCode,
                    searchView = searchView
            ))
            // The stored search text is written back into the field after its listener is
            // installed.
            searchView.text = typesFilterView.searchText
        }
        itemList.render(typesFilterView.singleChoiceRenderable(
                filterScreen = this,
                itemList = itemList,
                langCode = langCode,
                searchView = searchView
        )
        )
    }

    /**
     * Binds a sort row as a linear list of sort options built by the data view's renderable; it
     * has no title and no search field.
     */
    fun logicSort(
            view: View,
            sortDataView: CLMFilterPredicate.SortDataView,
            langCode: String? = null
    ) {
        val itemList = view.findViewById<CLMListView>(R.id.list)
        itemList.apply {
            setLayout(R.layout.item_sort_list)
            changeLayoutManagerToLinear(0)
        }
        itemList.render(sortDataView.logicSortRenderable(
                filterScreen = this,
                itemList = itemList
        ))
    }

    /**
     * Same structure as logicSingleChoiceFilter, but it works on the multi-choice interface and
     * installs the multi-choice text listener and renderable.
     */
    fun logicMultiChoiceFilter(
            view: View,
            typesFilterView: CLMFilterPredicate.MultiChoiceFilterDataViewInterface,
            langCode: String?
    ) {
        val titleLabel = view.findViewById<CLMLabel>(R.id.titleLabel)
        val itemList = view.findViewById<CLMListView>(R.id.list)
        titleLabel.text = typesFilterView.labelResourceId?.let {
            context.getString(it)
        } ?: run {
            typesFilterView.labelText
        }
        itemList.apply {
            setLayout(R.layout.item_sort_list)
            changeLayoutManagerToLinear(0)
        }
        val searchView = view.findViewById<CLMEditText>(R.id.searchEditText)
        if (typesFilterView.itemList.size >= filterSearchVisibleFrom) {
            searchView.visibility = View.VISIBLE
            typesFilterView.displayedItemList = filterItemList(typesFilterView.itemList, typesFilterView.searchText)
            searchView.clearFocusAfterKeycodeBack()
            searchView.editInputText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    scrollToFilterBottom(view.findViewById(R.id.filterEqual) as LinearLayout)
                }
            }
            searchView.setTextListenerWithBlank(multiChoiceTextListener(
                    typesFilterView = typesFilterView,
                    filterScreen = this,
                    itemList = itemList,
                    langCode = langCode,
                    searchView = searchView
            ))
            searchView.text = typesFilterView.searchText
        }
        itemList.render(typesFilterView.multiChoiceRenderable(
                filterScreen = this,
                itemList = itemList,
                langCode = langCode,
                searchView = searchView
        )
        )
    }

    /**
     * Binds a numeric range row. The runtime type of startNumberValue chooses the Int or the
     * Double seekbar setup; any other type, or a null start value, leaves the seekbar unbound.
     */
    fun logicRangeFilter(
            view: View,
            typesFilterView: CLMFilterPredicate.RangeFilterDataView<*>,
            langCode: String?
    ) {
        val label = view.findViewById<CLMLabel>(R.id.fromLabel)

        // When a label is to be shown, it is joined with the decapitalized range text; a label
        // "Amount" with a range text "From" gives "Amount from". Otherwise only the range text is
        // used.
        label.text = if (typesFilterView.showLabelText && typesFilterView.labelText.isNotBlank()) {
            val rangeText = context.getString(R.string.labels_cma_core_filter_fromRange, langCode)
            "${typesFilterView.labelText} ${rangeText.decapitalize()}"
        } else {
            context.getString(R.string.labels_cma_core_filter_fromRange)
        }

        when (typesFilterView.startNumberValue) {
            is Int -> {
                val rangeSeekbarView = view.findViewById<CLMRangeSeekbar>(R.id.rangeSeekbar)
                val startPoint = view.findViewById<CLMLabel>(R.id.startPoint)
                val endPoint = view.findViewById<CLMLabel>(R.id.endPoint)
                val myBalance = view.findViewById<View>(R.id.myBalance)
                val endPointPkt = view.findViewById<CLMLabel>(R.id.endPointPkt)
                val headerLayout = view.findViewById<View>(R.id.headerLayout)
                val rangeLayout = view.findViewById<View>(R.id.rangeLayout)
                val forMyBalance = view.findViewById<CLMSwitch>(R.id.forMyBalance)
                // The cast is unchecked because of type erasure; the is Int check on
                // startNumberValue is the only guard on the element type.
                setIntRangeSeekbar(
                        rangeFilter = typesFilterView as CLMFilterPredicate.RangeFilterDataView<Int>,
                        rangeSeekbarView = rangeSeekbarView,
                        startView = startPoint,
                        endView = endPoint,
                        myBalanceView = myBalance,
                        endViewPkt = endPointPkt,
                        headerLayout = headerLayout,
                        rangeLayout = rangeLayout,
                        forMyBalance = forMyBalance
                )
            }
            is Double -> {
                val rangeSeekbarView = view.findViewById<CLMRangeSeekbar>(R.id.rangeSeekbar)
                val startPoint = view.findViewById<CLMLabel>(R.id.startPoint)
                val endPoint = view.findViewById<CLMLabel>(R.id.endPoint)
                val myBalance = view.findViewById<View>(R.id.myBalance)
                val endPointPkt = view.findViewById<CLMLabel>(R.id.endPointPkt)
                val headerLayout = view.findViewById<View>(R.id.headerLayout)
                val forMyBalance = view.findViewById<CLMSwitch>(R.id.forMyBalance)
                // The Double setup takes no rangeLayout, and its helper wires no switch listener.
                setDoubleRangeSeekbar(
                        rangeFilter = typesFilterView as CLMFilterPredicate.RangeFilterDataView<Double>,
                        rangeSeekbarView = rangeSeekbarView,
                        startView = startPoint,
                        endView = endPoint,
                        myBalanceView = myBalance,
                        endViewPkt = endPointPkt,
                        headerLayout = headerLayout,
                        forMyBalance = forMyBalance
                )
            }
        }
    }

    /**
     * Binds an expandable checkbox tree under an "All (n)" root built by FilterParseList. A new
     * adapter is created only when the list has none yet or on a reset, so an ordinary re-render
     * keeps the existing adapter and its expand state.
     */
    fun logicEqualListView(
            view: View,
            typesFilterView: CLMFilterPredicate.MultiChoiceExpandFilterDataView<*>,
            isReset: Boolean,
            langCode: String?
    ) {
        val parseList = FilterParseList()
        view.findViewById<CLMLabel>(R.id.header).text = typesFilterView.labelText

        // The root label is the common "All" text followed by the item count, so size 5 gives
        // "<All> (5)".
        val listView = ListItemData(subListLabel = "${context.getString(R.string.labels_cma_core_common_all)} (${typesFilterView.size})")
        val listToAdd = parseList.addedSubList(listView, typesFilterView.itemList, context)

        val listAdapter: ListAdapter
        val expendableListView = view.findViewById<CLMNonScrollExpandableListView>(R.id.expandList)
        if (expendableListView.expandableListAdapter == null || isReset) {
            // Collects the indexes of top-level entries that are checked themselves or have a
            // checked descendant, and passes them to the parent-click handler.
            val listChecked: MutableList<Int> = mutableListOf()
            listToAdd.subList.forEachIndexed { index, data ->
                if (isChecked(data)) {
                    listChecked.add(index)
                }
            }
            listAdapter = ListAdapter(
                    context,
                    listToAdd,
                    0,
                    null,
                    listToAdd,
                    typesFilterView,
                    presenter,
                    expendableListView
            )
            listAdapter.setOnClickParentTree(expendableListView.equalListParentTreeClick(listChecked))
            expendableListView.setAdapter(listAdapter)
        }
    }

    /**
     * Binds a multi-choice row whose checked item can carry its own range sub-filters, shown in a
     * second list under the choices.
     */
    fun logicMultiRangeFilter(
            view: View,
            typesFilterView: CLMFilterPredicate.MultiRangeFilterDataView,
            langCode: String?
    ) {
        val titleLabel = view.findViewById<CLMLabel>(R.id.titleLabel)
        val itemList = view.findViewById<CLMListView>(R.id.list)
        titleLabel.text = typesFilterView.labelResourceId?.let {
            context.getString(it)
        } ?: run {
            typesFilterView.labelText
        }
        itemList.apply {
            setLayout(R.layout.item_sort_list)
            changeLayoutManagerToLinear(0)
        }
        // The range sub-list starts hidden and is shown only further down, when a checked item has
        // range filters.
        val rangeItemList = view.findViewById<CLMListView>(R.id.rangeFiltersList).apply {
            setLayout(R.layout.filter_range_item)
            visibility = View.GONE
        }
        val searchView = view.findViewById<CLMEditText>(R.id.searchEditText)
        if (typesFilterView.itemList.size >= filterSearchVisibleFrom) {
            searchView.visibility = View.VISIBLE
            // Unlike the other choice rows, the displayed list is narrowed by the field's current
            // text, before the stored search text is written back below.
            typesFilterView.displayedItemList = filterItemList(typesFilterView.itemList, searchView.text)
            searchView.clearFocusAfterKeycodeBack()
            searchView.editInputText.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    scrollToFilterBottom(view.findViewById(R.id.filterEqual) as LinearLayout)
                }
            }
            searchView.setTextListenerWithBlank(multiRangeTextListener(
                    typesFilterView = typesFilterView,
                    filterScreen = this,
                    searchView = searchView,
                    itemList = itemList,
                    langCode = langCode,
                    rangeItemList = rangeItemList
            ))
            searchView.text = typesFilterView.searchText
        }
        // Only the first checked item's range filters are rendered; the list is shown if that item
        // has at least one and hidden if it has none.
        typesFilterView.itemList.find { it.isChecked }?.let { item ->
            rangeItemList.render(item.multiRangeItemRenderable(
                    filterScreen = this,
                    langCode = langCode
            ))
            rangeItemList.notifyDataSetChanged()
            rangeItemList.visibility = if (item.rangeFilterList.isNotEmpty()) View.VISIBLE else View.GONE
        }
        itemList.render(typesFilterView.multiRangeRenderable(
                filterScreen = this,
                itemList = itemList,
                langCode = langCode,
                searchView = searchView,
                rangeItemList = rangeItemList
        )
        )
    }

    /**
     * Sets a choice button's label from a resource or plain text and styles it by its checked
     * state. The disabled-looking style is only visual, since the click listener is attached in
     * both cases.
     */
    internal fun setButtonProperties(
            btn: CLMButton,
            filterSingleItem: CLMFilterPredicate.FilterDataViewSingleItemInterface,
            onClickListener: View.OnClickListener,
            langCode: String?
    ) {
        filterSingleItem.labelResourceId?.let {
            btn.text = context.getString(it)
        } ?: run {
            btn.text = filterSingleItem.labelText
        }
        if (filterSingleItem.isChecked) {
            btn.setStyle(CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY)
        } else {
            btn.setStyle(CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED)
        }
        btn.setOnClickListener(onClickListener)
    }

    /**
     * Sets up an Int range seekbar from the data view. The change listener is removed before the
     * values are applied and reinstalled at the end, and the final-value listener refreshes the
     * result count.
     */
    private fun setIntRangeSeekbar(
            rangeFilter: CLMFilterPredicate.RangeFilterDataView<Int>,
            rangeSeekbarView: CLMRangeSeekbar,
            startView: CLMLabel,
            endView: CLMLabel,
            myBalanceView: View,
            endViewPkt: CLMLabel,
            headerLayout: View,
            rangeLayout: View,
            forMyBalance: CLMSwitch
    ) {
        rangeSeekbarView.removeRangeSeekbarChangeListener()
        // With no end value the upper thumb sits at the maximum; start 0, end null and max 1000
        // place the thumbs at 0 and 1000 with labels "0" and "1000".
        rangeFilter.endNumberValue?.let {
            rangeSeekbarView.setMinStartValue(rangeFilter.startNumberValue!!.toFloat()).setMaxStartValue(rangeFilter.endNumberValue!!.toFloat()).setMaxValue(rangeFilter.maxNumberValue!!.toFloat())
                    .apply()
            startView.text = "${rangeFilter.startNumberValue}"
            endView.text = "${rangeFilter.endNumberValue}"
        } ?: run {
            rangeSeekbarView.setMinStartValue(rangeFilter.startNumberValue!!.toFloat()).setMaxStartValue(rangeFilter.maxNumberValue!!.toFloat()).setMaxValue(rangeFilter.maxNumberValue!!.toFloat())
                    .apply()
            startView.text = "${rangeFilter.startNumberValue}"
            endView.text = "${rangeFilter.maxNumberValue}"
        }
        // A default value enables a balance shortcut and switch; tapping the shortcut moves the
        // thumbs to 0..default, clamped to the seekbar maximum, so a default of 1500 with max 1000
        // gives 0..1000.
        rangeFilter.defaultNumberValue?.let { defaultNumberValue ->
            myBalanceView.visibility = View.VISIBLE
            forMyBalance.visibility = View.VISIBLE
            myBalanceView.setOnClickListener {
                defaultNumberValue.toFloat().let {
                    if (it > rangeSeekbarView.maxValue.toFloat()) {
                        rangeSeekbarView.setStartValue(0f, rangeSeekbarView.maxValue.toFloat()).apply()
                    } else {
                        rangeSeekbarView.setStartValue(0f, it).apply()
                    }
                }
                presenter.refreshAmountButton()
            }
            // Turning the switch on sets the range to 0..default (clamped), and turning it off
            // sets it to 0..max. The filter counts as active when its start differs from the
            // minimum, or when the end is set and differs from the maximum. With min 0, max 1000
            // and default 300, on gives 0..300 and active; off gives 0..1000 and inactive.
            forMyBalance.setOnCheckedChangeListener { view, isChecked ->
                val value = defaultNumberValue.toFloat().let {
                    if (it > rangeSeekbarView.maxValue.toFloat()) {
                        rangeSeekbarView.maxValue.toFloat()
                    } else it
                }
                rangeFilter.startNumberValue = 0
                rangeFilter.endNumberValue = if (!isChecked) rangeSeekbarView.maxValue.toInt() else value.toInt()
                rangeFilter.isActive = if (rangeFilter.startNumberValue == rangeFilter.minNumberValue) {
                    rangeFilter.endNumberValue != null && rangeFilter.endNumberValue != rangeFilter.maxNumberValue
                } else {
                    true
                }
                rangeSeekbarView.setStartValue(0.0f, rangeFilter.endNumberValue!!.toFloat()).apply()
                presenter.refreshAmountButton()
                view.checked().accept(isChecked)
            }
        } ?: run {
            forMyBalance.visibility = View.GONE
            myBalanceView.visibility = View.GONE
        }
        // The header and the endPointPkt label are hidden for this row type.
        headerLayout.visibility = View.GONE
        endViewPkt.visibility = View.GONE
        // The change listener gets the switch, the labels and the data view, so dragging can
        // update them; the count refresh waits for the final-value callback.
        rangeSeekbarView.setOnRangeSeekbarChangeListener(intRangeSeekbarChangeListener(
                switch = forMyBalance,
                endView = endView,
                startView = startView,
                rangeFilter = rangeFilter
        ))
        rangeSeekbarView.setOnRangeSeekbarFinalValueListener(object : OnRangeSeekbarFinalValueListener {
            override fun finalValue(minValue: Number, maxValue: Number) {
                presenter.refreshAmountButton()
            }
        })
    }

    /**
     * Double counterpart of setIntRangeSeekbar with the same thumb and shortcut logic, but the
     * switch is only shown or hidden and gets no listener here.
     */
    private fun setDoubleRangeSeekbar(
            rangeFilter: CLMFilterPredicate.RangeFilterDataView<Double>,
            rangeSeekbarView: CLMRangeSeekbar,
            startView: CLMLabel,
            endView: CLMLabel,
            myBalanceView: View,
            endViewPkt: CLMLabel,
            headerLayout: View,
            forMyBalance: CLMSwitch
    ) {
        rangeSeekbarView.removeRangeSeekbarChangeListener()
        rangeFilter.endNumberValue?.let {
            rangeSeekbarView.setMinStartValue(rangeFilter.startNumberValue!!.toFloat()).setMaxStartValue(rangeFilter.endNumberValue!!.toFloat()).setMaxValue(rangeFilter.maxNumberValue!!.toFloat())
                    .apply()
            startView.text = "${rangeFilter.startNumberValue}"
            endView.text = "${rangeFilter.endNumberValue}"
        } ?: run {
            rangeSeekbarView.setMinStartValue(rangeFilter.startNumberValue!!.toFloat()).setMaxStartValue(rangeFilter.maxNumberValue!!.toFloat()).setMaxValue(rangeFilter.maxNumberValue!!.toFloat())
                    .apply()
            startView.text = "${rangeFilter.startNumberValue}"
            endView.text = "${rangeFilter.maxNumberValue}"
        }
        rangeFilter.defaultNumberValue?.let { defaultNumberValue ->
            myBalanceView.visibility = View.VISIBLE
            forMyBalance.visibility = View.VISIBLE
            myBalanceView.setOnClickListener {
                defaultNumberValue.toFloat().let {
                    if (it > rangeSeekbarView.maxValue.toFloat()) {
                        rangeSeekbarView.setStartValue(0f, rangeSeekbarView.maxValue.toFloat()).apply()
                    } else {
                        rangeSeekbarView.setStartValue(0f, it).apply()
                    }
                }
                presenter.refreshAmountButton()
            }
        } ?: run {
            myBalanceView.visibility = View.GONE
            forMyBalance.visibility = View.GONE
        }
        headerLayout.visibility = View.GONE
        endViewPkt.visibility = View.GONE
        rangeSeekbarView.setOnRangeSeekbarChangeListener(doubleRangeSeekbarChangeListener(
                endView = endView,
                startView = startView,
                rangeFilter = rangeFilter
        ))
        rangeSeekbarView.setOnRangeSeekbarFinalValueListener(object : OnRangeSeekbarFinalValueListener {
            override fun finalValue(minValue: Number, maxValue: Number) {
                presenter.refreshAmountButton()
            }
        })
    }

    /**
     * Binds the "All" button at the head of a horizontal choice list. It looks active only when no
     * item is checked; isActive is computed once at bind time.
     */
    internal fun firstItemInListHorizontalFilter(
            list: CLMListView,
            btn: CLMButton,
            tempFilterForEqual: List<CLMFilterPredicate.FilterDataViewSingleItemInterface>,
            langCode: String? = null,
            searchView: CLMEditText,
            rangeFiltersList: CLMListView? = null
    ) {
        btn.text = context.getString(R.string.labels_cma_core_common_all).uppercase()
        var isActive = true
        for (filterDataView in tempFilterForEqual) {
            if (filterDataView.isChecked) {
                isActive = false
            }
        }
        if (isActive) {
            btn.setStyle(CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY)
        } else {
            btn.setStyle(CLMButtonStyles.BUTTON_VARIANT_OUTLINED_SECONDARY_DISABLED)
        }
        // A click does something only when some item was checked at bind time: it unchecks every
        // item, hides the keyboard and drops search focus if search is visible, redraws the list
        // and hides any range sub-list.
        btn.setOnClickListener {
            if (!isActive) {
                for (filterDataView in tempFilterForEqual) {
                    filterDataView.isChecked = false
                }
                if (searchView.visibility == View.VISIBLE) {
                    hideKeyboard()
                    searchView.clearFocus()
                }
                list.notifyDataSetChanged()
                if (rangeFiltersList != null) {
                    rangeFiltersList.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns true if this node or any node below it is checked; the recursion scans the whole
     * subtree, so a tree whose only checked entry sits three levels deep still returns true.
     */
    fun isChecked(list: ListItemData): Boolean {
        if (list.isChecked) {
            return true
        }
        var checked = false
        if (list.subList.isNotEmpty()) {
            list.subList.forEach {
                if (isChecked(it)) {
                    checked = true
                }
            }
        }
        return checked
    }

    /**
     * Case-insensitive substring match on labelText; an empty search text matches every item. Each
     * item is cast to the single-item interface, so an element of any other type throws
     * ClassCastException.
     */
    internal fun <T> filterItemList(
            list: List<T>,
            searchText: String
    ): List<T> {
        return list.filter {
            (it as CLMFilterPredicate.FilterDataViewSingleItemInterface).labelText.contains(searchText, true)
        }
    }

    internal fun hideKeyboard() {
        // Uses the root view's window token, so the keyboard is hidden whichever field currently
        // holds it.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    /**
     * After a 200 ms delay, scrolls by the gap between the filter's bottom edge and the bottom of
     * the visible area. With bottom 1800, scrollY 600 and height 1000 the delta is 200 and the
     * view scrolls down by 200; a negative delta scrolls up.
     */
    private fun scrollToFilterBottom(filter: LinearLayout) {
        binding.filtersScrollView.postDelayed({
            val bottom = filter.bottom
            val scrollY = binding.filtersScrollView.scrollY + binding.filtersScrollView.height
            val delta = bottom - scrollY
            binding.filtersScrollView.smoothScrollBy(0, delta)
        }, 200)
    }

    private fun CLMEditText.clearFocusAfterKeycodeBack() {
        setKeyImeListener(object : KeyImeChange {
            // Every key reported by the IME listener clears the field's focus; only the back key
            // also hides the keyboard.
            override fun onKeyIme(keyCode: Int, event: KeyEvent?) {
                if (keyCode == KeyEvent.KEYCODE_BACK) this@FilterScreen.hideKeyboard()
                this@clearFocusAfterKeycodeBack.clearFocus()
            }
        })
    }

    // Picks a color by the position of the first configured point type contained in pointType
    private fun resolveColor(@ColorRes color: Int, pointType: String? = null): Int {
        // A null pointType, no match, or a match at index 4 or higher returns the passed color.
        // With pointTypes ["A", "B"] and pointType "xB", the first contained entry is at index 1,
        // which gives accent_color.
        pointType?.let { type ->
            when (pointTypes.indexOfFirst { type.contains(it) }) {
                0 -> return R.color.primary_color
                1 -> return R.color.accent_color
                2 -> return R.color.primary_variant_color
                3 -> return R.color.accent_variant_color
                else -> return color
            }
        }
        return color
    }

}
