/*
 * The view renders ComposeUIViewState and emits taps; the presenter hands each tap to the view
 * model's buttonClicked.
 */
package com.talronor.clm.mobileapp.core.presentation.examplecomposeui

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Observable

/**
 * An example screen drawn with Compose: it counts the taps on its button.
 */
interface ComposeUIContract {

    /**
     * clicks starts at 0 and holds the number of taps counted.
     */
    data class ComposeUIViewState(
        val clicks: Int = 0,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState

    interface ComposeUIView {
        fun render(state: ComposeUIViewState)

        /**
         * Each emission stands for one tap.
         */
        fun buttonClicks(): Observable<Any>
    }

    interface ComposeUIPresenter : Architecture.Presenter

    abstract class ComposeUIViewModel(app: Application) : BaseViewModel<ComposeUIViewState>(app) {
        /**
         * Called once per tap; the implementation raises clicks by one.
         */
        abstract fun buttonClicked()
    }
}
