/*
 * Turns a list of filter data views into rows of a list view. getViewTypeForPos picks a row type
 * from each data view's class, and bindView sends the row to the matching FilterScreen method with
 * the data view cast to that class. The two methods must agree, because bindView relies on the
 * type to choose its cast. The language code goes to every handler, while isReset reaches only the
 * equal-list and date-range handlers.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import android.view.View
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.FilterContract
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate

class FilterRenderable(private var mFilterDataViews: List<CLMFilterPredicate.FilterDataViewInterface>,
                       private val screen: FilterScreen,
                       private val langCode: String,
                       private val isReset: Boolean) : Architecture.CLMListView.Renderable {

    /**
     * Read once at construction, so the row count does not follow later changes to the list.
     */
    override val size: Int = mFilterDataViews.size

    override fun bindView(view: View, position: Int) {
        // A type that matches no branch below leaves the row unbound.
        var itemType = getViewTypeForPos(position)
        if(itemType == FilterContract.ITEM_TYPE_SORT) {
            screen.logicSort(view, mFilterDataViews[position] as CLMFilterPredicate.SortDataView, langCode)
        } else if(itemType == FilterContract.ITEM_TYPE_FILTER_SINGLE_CHOICE) {
            screen.logicSingleChoiceFilter(view,
                    mFilterDataViews[position] as CLMFilterPredicate.SingleChoiceFilterDataView, langCode)
        } else if(itemType == FilterContract.ITEM_TYPE_FILTER_MULTI_CHOICE) {
            screen.logicMultiChoiceFilter(view,
                    mFilterDataViews[position] as CLMFilterPredicate.MultiChoiceFilterDataViewInterface, langCode)
        } else if(itemType == FilterContract.ITEM_TYPE_FILTER_RANGE) {
            // The star projection lets Int and Double range filters share this branch.
            screen.logicRangeFilter(view,
                    mFilterDataViews[position] as CLMFilterPredicate.RangeFilterDataView<*>, langCode)
        } else if(itemType == FilterContract.ITEM_TYPE_LABEL_EQUAL_LIST_VIEW) {
            screen.logicEqualListView(view,
                    mFilterDataViews[position] as CLMFilterPredicate.MultiChoiceExpandFilterDataView<*>, isReset, langCode)
        } else if (itemType == FilterContract.ITEM_TYPE_FILTER_DATE_RANGE) {
            screen.logicRangeFilterDate(view,
                    mFilterDataViews[position] as CLMFilterPredicate.RangeDateFilterDataView, langCode, isReset)
        } else if(itemType == FilterContract.ITEM_TYPE_FILTER_MULTI_RANGE){
            screen.logicMultiRangeFilter(view,
                    mFilterDataViews[position] as CLMFilterPredicate.MultiRangeFilterDataView, langCode)
        } else if(itemType == FilterContract.ITEM_TYPE_TRANSACTION_TYPE_CHOICE){
            // Transaction types go to the screen's logicalMultiChoiceTransaction helper rather
            // than to the screen itself.
            screen.logicalMultiChoiceTransaction.logicMultiTransactionType(view,
                    mFilterDataViews[position] as CLMFilterPredicate.MultiChoiceTransactionFilterDataView, langCode)
        }
    }

    override fun getViewTypeForPos(position: Int): Int {
        // Stays 0 when the list is empty or when the data view matches none of the classes below.
        var type = 0
        if(mFilterDataViews.isNotEmpty()) {
            // The first matching check wins, so reordering the checks changes the type of any data
            // view that is an instance of more than one of these classes.
            if(mFilterDataViews[position] is CLMFilterPredicate.SortDataView)
                type = FilterContract.ITEM_TYPE_SORT
            else if (mFilterDataViews[position] is CLMFilterPredicate.RangeFilterDataView<*>)
                type = FilterContract.ITEM_TYPE_FILTER_RANGE
            else if (mFilterDataViews[position] is CLMFilterPredicate.SingleChoiceFilterDataView)
                type = FilterContract.ITEM_TYPE_FILTER_SINGLE_CHOICE
            else if (mFilterDataViews[position] is CLMFilterPredicate.MultiChoiceFilterDataView)
                type = FilterContract.ITEM_TYPE_FILTER_MULTI_CHOICE
            else if (mFilterDataViews[position] is CLMFilterPredicate.MultiChoiceFilterAndDataView)
                type = FilterContract.ITEM_TYPE_FILTER_MULTI_CHOICE
            else if (mFilterDataViews[position] is CLMFilterPredicate.MultiChoiceExpandFilterDataView<*>)
                type = FilterContract.ITEM_TYPE_LABEL_EQUAL_LIST_VIEW
            else if (mFilterDataViews[position] is CLMFilterPredicate.RangeDateFilterDataView)
                type = FilterContract.ITEM_TYPE_FILTER_DATE_RANGE
            else if (mFilterDataViews[position] is CLMFilterPredicate.MultiRangeFilterDataView)
                type = FilterContract.ITEM_TYPE_FILTER_MULTI_RANGE
            else if (mFilterDataViews[position] is CLMFilterPredicate.MultiChoiceTransactionFilterDataView)
                type = FilterContract.ITEM_TYPE_TRANSACTION_TYPE_CHOICE
        }

        return type
    }

}
