/*
 * Swaps RxJava's computation scheduler for a TestScheduler, so time on it moves only when the test
 * advances it. This lets the throttle() window of CLICK_WINDOW_MILLIS be stepped through exactly.
 */
package com.talronor.clm.mobileapp.core.util

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

class ThrottleTest {

    private val scheduler = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        // Resets the plugins so later tests get the real schedulers back.
        RxJavaPlugins.reset()
    }

    @Test
    fun onlyTheFirstClickOfEachWindowPasses() {
        val clicks = PublishSubject.create<Int>()
        val passed = clicks.throttle().test()

        clicks.onNext(1)
        // Click 1 at time 0 opens a window; click 2 one millisecond before the window ends is
        // dropped.
        scheduler.advanceTimeBy(CLICK_WINDOW_MILLIS - 1, TimeUnit.MILLISECONDS)
        clicks.onNext(2)
        // At exactly CLICK_WINDOW_MILLIS the window has ended, so click 3 passes and opens a new
        // one that drops click 4 at the same instant.
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        clicks.onNext(3)
        clicks.onNext(4)

        passed.assertValues(1, 3)
    }
}
