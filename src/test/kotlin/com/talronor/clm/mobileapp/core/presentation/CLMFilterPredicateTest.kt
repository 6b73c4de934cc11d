/*
 * Checks how CLMFilterPredicate's sort and filter views derive their field, order, label and shown
 * items from the values they are built with, using only plain constructors and no Android runtime.
 */
package com.talronor.clm.mobileapp.core.presentation

import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CLMFilterPredicateTest {

    @Test
    fun aSortFollowsItsCheckedTabAndFallsBackToItsFieldAscending() {
        // One tab is checked (isActive = true, DESCENDING), so the sort takes its field "name" and
        // its order.
        val sort = CLMFilterPredicate.SortDataView(
            groupName = "",
            sortField = "status",
            dataView = listOf(
                CLMFilterPredicate.SortFilterDataViewSingleItem(isActive = false, labelText = "A-Z", fieldValue = "name"),
                CLMFilterPredicate.SortFilterDataViewSingleItem(
                    isActive = true, labelText = "Z-A", fieldValue = "name", order = Order.DESCENDING
                )
            ),
            0
        )
        assertEquals("name", sort.nameField)
        assertEquals(Order.DESCENDING, sort.order)

        // No tab is checked here, so the test expects the sort's own sortField "status" with
        // ASCENDING.
        val nothingChecked = CLMFilterPredicate.SortDataView("", "status", listOf(
            CLMFilterPredicate.SortFilterDataViewSingleItem(isActive = false, labelText = "A-Z", fieldValue = "name")
        ), 0)
        assertEquals("status", nothingChecked.nameField)
        assertEquals(Order.ASCENDING, nothingChecked.order)
    }

    @Test
    fun aSortTabMadeFromNameFieldAndIdIsTheSameTab() {
        // The test expects the second constructor to map defaultItem to isChecked, name to
        // labelText, field to nameField and id to labelResourceId, with ASCENDING order and a null
        // predicate when none is given.
        val tab = CLMFilterPredicate.SortFilterDataViewSingleItem(defaultItem = true, name = "Newest", field = "date", id = 7)
        assertTrue(tab.isChecked)
        assertEquals("Newest", tab.labelText)
        assertEquals("date", tab.nameField)
        assertEquals(Order.ASCENDING, tab.order)
        assertEquals(7, tab.labelResourceId)
        assertNull(tab.predicate)
    }

    @Test
    fun aMultiChoiceShowsAllItsChoicesUntilSearched() {
        val items = listOf(
            CLMFilterPredicate.FilterDataViewSingleItem(false, "Diesel", null),
            CLMFilterPredicate.FilterDataViewSingleItem(true, "Petrol", null)
        )
        // Only the last argument is checked here: it comes back as packagePredicate. The full list
        // is expected in displayedItemList while searchText is still empty.
        val filter = CLMFilterPredicate.MultiChoiceFilterAndDataView("Fuel", "attribute", items, false, 1, "FUEL")
        assertEquals(items, filter.displayedItemList)
        assertEquals("", filter.searchText)
        assertEquals("FUEL", filter.packagePredicate)
        assertNull(filter.labelResourceId)
    }
}
