/*
 * Uses ComposeUIViewModel as a concrete view model and records everything sent on eventLiveData
 * into events. Checks that state changes reach stateLiveData, and that
 * ViewModelCompletableObserver surrounds the work with ProgressResult and HideProgressResult and
 * sends an ErrorResult only with ObserverConfig.SHOW_ERROR. ViewModelObserver passes each value to
 * its callback and reports an error unless it is given false. The Rx sources used are synchronous,
 * so events can be checked as soon as subscribe returns.
 */
package com.talronor.clm.mobileapp.core.presentation

import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class BaseViewModelTest {

    private val viewModel = ComposeUIViewModel(RuntimeEnvironment.getApplication())
    /**
     * observeForever needs no lifecycle owner and is registered when the test instance is created,
     * so the list holds every event from the start.
     */
    private val events = ArrayList<Any>().also { list -> viewModel.eventLiveData.observeForever { list += it } }

    @Test
    fun eachNewStateReachesTheObserversAndStartsFromTheDefault() {
        assertEquals(0, viewModel.state.clicks)
        viewModel.buttonClicked()
        viewModel.buttonClicked()
        // Each click adds 1 to clicks, starting from the default of 0, and the new state is
        // published on stateLiveData as well.
        assertEquals(2, viewModel.state.clicks)
        assertEquals(2, viewModel.stateLiveData.value?.clicks)
    }

    @Test
    fun completableWorkShowsThenHidesProgressAndReportsErrorsOnlyWhenAsked() {
        var completed = false
        Completable.complete().subscribe(ViewModelCompletableObserver(viewModel) { completed = true })
        assertTrue(completed)
        // On success the events are only progress, then hide, with no error.
        assertEquals(listOf(ProgressResult::class, HideProgressResult::class), events.map { it::class })

        events.clear()
        val failure = IllegalStateException("down")
        // With the default config a failure still shows and hides progress, but no ErrorResult is
        // sent.
        Completable.error(failure).subscribe(ViewModelCompletableObserver(viewModel))
        assertEquals(listOf(ProgressResult::class, HideProgressResult::class), events.map { it::class })

        events.clear()
        Completable.error(failure).subscribe(ViewModelCompletableObserver(viewModel, ObserverConfig.SHOW_ERROR))
        // With SHOW_ERROR the last event is an ErrorResult carrying the very same throwable.
        assertSame(failure, (events.last() as ErrorResult).cause)
    }

    @Test
    fun observedValuesGoToOnNextAndErrorsBecomeErrorResults() {
        val received = ArrayList<Int>()
        Observable.just(1, 2).subscribe(ViewModelObserver(viewModel) { received += it })
        assertEquals(listOf(1, 2), received)
        // ViewModelObserver sends no progress events, so values alone leave the list empty.
        assertTrue(events.isEmpty())

        // Given false, the error is swallowed with no event.
        Observable.error<Int>(RuntimeException("x")).subscribe(ViewModelObserver(viewModel, false))
        assertTrue(events.isEmpty())
        // By default the error is reported once, as an ErrorResult holding the original exception.
        Observable.error<Int>(RuntimeException("y")).subscribe(ViewModelObserver(viewModel))
        assertEquals("y", (events.single() as ErrorResult).cause.message)
    }
}
