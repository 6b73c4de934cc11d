package com.talronor.clm.mobileapp.core.util

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Clicks closer together than this are taken as one: the first passes, the rest are dropped.
 */
internal const val CLICK_WINDOW_MILLIS = 500L

/**
 * Lets the first item through, then drops every item that follows within [CLICK_WINDOW_MILLIS]
 * (timed on the computation scheduler).
 */
fun <T> Observable<T>.throttle(): Observable<T> =
        throttleFirst(CLICK_WINDOW_MILLIS, TimeUnit.MILLISECONDS)
