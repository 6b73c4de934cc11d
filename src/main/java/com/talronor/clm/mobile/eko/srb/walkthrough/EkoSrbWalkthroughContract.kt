/*
 * Defines both sides of the walkthrough screen. The view turns each button press into an
 * Observable for the presenter to subscribe to, and it accepts rendered state, language, animation
 * and step commands. The presenter answers the kiosk-mode and walkthrough-seen queries.
 */
package com.talronor.clm.mobile.eko.srb.walkthrough

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract

import io.reactivex.Observable

interface EkoSrbWalkthroughContract {

    interface EkoSrbWalkthroughView : Architecture.Screen<EkoSrbWalkthroughPresenter>, BaseView {
        fun render(state: WalkthroughContract.WalkthroughViewState)
        fun setSelectedLang(languageCode: String)
        /**
         * The presenter ignores the emitted value and reacts only to the fact that a press
         * happened, so every press stream is typed as Any.
         */
        fun visitAsGuestPressed(): Observable<Any>
        fun loginPressed(): Observable<Any>
        fun registerPressed(): Observable<Any>
        fun reEnrollPressed(): Observable<Any>
        fun skipPressed(): Observable<Any>
        fun startAnimation()
        fun stopAnimation()
        fun recreateActivity()
        fun changeLanguagePressed(): Observable<Any>
        fun goToNextStep()
        fun goToLastStep()
    }

    interface EkoSrbWalkthroughPresenter : Architecture.Presenter {
        fun isKioskMode(): Boolean
        fun isWalkthroughSeen(): Boolean
        fun setWalkthroughSeen()
    }
}
