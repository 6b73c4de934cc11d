/*
 * Checks that SearchContract.SearchQuery keeps its text, component tag and argument through
 * writing to and reading from a Parcel, and that a query put into a Bundle with putSerializable
 * reads back with getParcelable.
 */
package com.talronor.clm.mobileapp.core

import android.os.Bundle
import android.os.Parcel
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class SearchQueryTest {

    private val query = SearchContract.SearchQuery("Pumpa", SearchContract.SearchArgs("LocationSearchComponent", "arg"))

    @Test
    fun aQueryKeepsItsTextAndComponentThroughAParcel() {
        val parcel = Parcel.obtain()
        query.writeToParcel(parcel, 0)
        // Rewinds so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        val copy = SearchContract.SearchQuery.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("Pumpa", copy.query)
        assertEquals("LocationSearchComponent", copy.searchArgs.componentTag)
        assertEquals("arg", copy.searchArgs.args)
    }

    @Test
    fun theResultScreenReadsAsParcelableTheQueryTheNavigatorStoredAsSerializable() {
        // Stored with putSerializable under BaseFragment.OBJECT_ID, the key the result screen
        // reads.
        val arguments = Bundle().apply { putSerializable(BaseFragment.OBJECT_ID, query) }

        @Suppress("DEPRECATION")
        val read = arguments.getParcelable<SearchContract.SearchQuery>(BaseFragment.OBJECT_ID)
        assertEquals("LocationSearchComponent", read?.searchArgs?.componentTag)
    }
}
