package com.talronor.clm.mobileapp.core.presentation.placeholderguest

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Observable
import java.io.Serializable

/**
 * The screen a guest sees in place of a member's screen: what it offers, and buttons to log in or
 * register.
 */
interface PlaceHolderGuestContract {

    /** String resources title, subTitle (none when null) and description, and a drawable image. */
    data class PlaceHolderGuestViewState(
        val title: Int,
        val subTitle: Int?,
        val description: Int,
        val image: Int,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState, Serializable

    interface PlaceHolderGuestView : Architecture.Screen<PlaceHolderGuestPresenter> {
        fun render(state: PlaceHolderGuestViewState)

        fun loginClicks(): Observable<Any>

        fun registerClicks(): Observable<Any>
    }

    interface PlaceHolderGuestPresenter : Architecture.Presenter

    abstract class PlaceHolderGuestViewModel(app: Application) : BaseViewModel<PlaceHolderGuestViewState>(app)
}
