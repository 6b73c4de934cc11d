package com.talronor.clm.mobileapp.core.domain

import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work starts on the io scheduler; results come back on the main thread.
 */
class SchedulerApplier : Architecture.SchedulerApplier {

    override fun changeToForeground(): CompletableTransformer =
        CompletableTransformer { it.observeOn(AndroidSchedulers.mainThread()) }

    override fun <T> changeToForegroundSingle(): SingleTransformer<T, T> =
        SingleTransformer { it.observeOn(AndroidSchedulers.mainThread()) }

    override fun <T> changeToForegroundObservable(): ObservableTransformer<T, T> =
        ObservableTransformer { it.observeOn(AndroidSchedulers.mainThread()) }

    override fun startOnBackgroundCompletable(): CompletableTransformer =
        CompletableTransformer { it.subscribeOn(Schedulers.io()) }

    override fun <T> startOnBackgroundSingle(): SingleTransformer<T, T> =
        SingleTransformer { it.subscribeOn(Schedulers.io()) }
}
