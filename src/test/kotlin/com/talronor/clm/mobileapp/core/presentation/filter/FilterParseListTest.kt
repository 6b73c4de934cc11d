/*
 * Checks that FilterParseList.addedSubList hangs expandable filter choices under a given header
 * row as ListItemData rows labelled "label (size)", with sub-choices nested one level down, and
 * that checking a row reaches back to its choice.
 */
package com.talronor.clm.mobileapp.core.presentation.filter

import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.data.model.ListItemData
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class FilterParseListTest {

    /**
     * Builds a choice through its no-argument constructor, then sets label, size and sub-choices.
     */
    private fun choice(label: String, size: Int, vararg sub: CLMFilterPredicate.FilterDataExpandViewSingleItem) =
        CLMFilterPredicate.FilterDataExpandViewSingleItem().apply {
            labelText = label
            this.size = size
            subList.addAll(sub)
        }

    @Test
    fun eachChoiceBecomesARowWithItsCountAndItsSubChoicesBelowIt() {
        // Fuel's size 3 is given, not summed from its sub-choices; the row label comes from size,
        // so it reads "Fuel (3)".
        val fuel = choice("Fuel", 3, choice("Diesel", 1), choice("Petrol", 2))
        val header = ListItemData(subListLabel = "All (5)")

        // The header itself comes back with the rows in its subList and keeps its own label "All
        // (5)".
        val rows = FilterParseList().addedSubList(header, listOf(fuel, choice("Shop", 2)), RuntimeEnvironment.getApplication())

        assertEquals(listOf("Fuel (3)", "Shop (2)"), rows.subList.map { it.subListLabel })
        assertEquals(listOf("Diesel (1)", "Petrol (2)"), rows.subList[0].subList.map { it.subListLabel })
        assertEquals("All (5)", rows.subListLabel)
    }

    @Test
    fun checkingARowChecksItsChoiceAndAHeaderIsNeverChecked() {
        val diesel = choice("Diesel", 1)
        val rows = FilterParseList().addedSubList(ListItemData(), listOf(diesel), RuntimeEnvironment.getApplication())

        // Checking the row writes through to the Diesel choice it was made from.
        rows.subList[0].isChecked = true
        assertTrue(diesel.isChecked)

        // The header ignores being checked and still reads false.
        rows.isChecked = true
        assertFalse(rows.isChecked)
    }
}
