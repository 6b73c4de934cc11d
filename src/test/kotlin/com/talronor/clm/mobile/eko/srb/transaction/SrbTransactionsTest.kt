/*
 * Checks srb's transaction list and its date filter by showing the transactions screen in the
 * screen activity against a StubServer. The test reads the filter list from the container's
 * BehaviorSubject, edits the date-range entry in place and re-emits the same list, then reads row
 * labels from the attached RecyclerView children. Setting bounds keeps two of three rows; clearing
 * them, as the filter screen's Clear does, brings all three back.
 */
package com.talronor.clm.mobile.eko.srb.transaction

import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.lottery.screenActivity
import com.talronor.clm.mobile.eko.lottery.startStandIn
import com.talronor.clm.mobile.eko.lottery.stopStandIn
import com.talronor.clm.mobile.eko.offer.awaitMain
import com.talronor.clm.mobile.eko.srb.EkoSrbApplication
import com.talronor.clm.mobile.eko.transaction.EkoTransactionContract
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.CLMFilterPredicate
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.OffsetDateTime
import java.util.Date

/** srb's transaction list and its own filter (EkoSrbTransactionFilter) inside EkoSrbApplication's container. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EkoSrbApplication::class)
class SrbTransactionsTest {

    private val kodein = RuntimeEnvironment.getApplication().injector()
    /**
     * The factory singleton is cleared before the server starts, so view models bind to this
     * test's application; run keeps both steps in field-initializer order.
     */
    private val server = run {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        startStandIn(kodein)
    }

    @After
    fun tearDown() = stopStandIn(server)

    @Test
    fun theDateRangeKeepsTheTransactionsWithinItAndClearingBringsAllBack() {
        kodein.instance<UserContract.UserUseCase>().login("ana@example.com", "Secret123!").blockingAwait()
        val activity = screenActivity()
        activity.supportFragmentManager.beginTransaction().replace(R.id.mainRoot, BaseFragment.newInstance(R.layout.screen_transactions_eko)).commitNow()
        val list = activity.findViewById<FrameLayout>(R.id.mainRoot).getChildAt(0).findViewById<EkoListView>(R.id.transactionList).recyclerView
        // Reads only rows the RecyclerView has attached, which covers all three here.
        val rows = { (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.transactionItemType).text.toString() } }
        awaitMain { rows().size == 3 }

        val filters = kodein.instance<BehaviorSubject<List<CLMFilterPredicate.FilterDataViewInterface>>>(EkoTransactionContract.FILTER_COMPONENT)
        // Two filter entries are expected; index 0 is cast to the date range.
        awaitMain { filters.value!!.size == 2 }
        val dates = filters.value!![0] as CLMFilterPredicate.RangeDateFilterDataView
        dates.minValue = Date.from(OffsetDateTime.parse("2024-05-01T00:00:00+02:00").toInstant())
        dates.maxValue = Date.from(OffsetDateTime.parse("2024-05-31T23:59:59+02:00").toInstant())
        dates.isActive = true
        // The entry is changed in place, so re-emitting the same list through onNext is what tells
        // subscribers to filter again.
        filters.onNext(filters.value!!)
        // Points transfer falls outside the range and drops, while the remaining two keep their
        // order.
        awaitMain { rows() == listOf("Redemption", "Fuel purchase") }

        // cleared, as the filter screen's Clear leaves it
        dates.minValue = null
        dates.maxValue = null
        dates.isActive = false
        filters.onNext(filters.value!!)
        awaitMain { rows().size == 3 }
        // With the range cleared, Points transfer returns as the third row.
        assertEquals("Points transfer", rows()[2])
    }
}
