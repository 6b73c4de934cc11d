package com.talronor.clm.mobileapp.core.presentation.dialog

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import io.reactivex.Observable
import java.io.Serializable

/**
 * A full-screen status message (a payment being processed, a declined payment…) with up to two
 * buttons, each running the action the opener gave it.
 */
interface StatusDialogContract {

    /** INFO tells of a state the user waits in; ERROR of a failure. */
    enum class DialogStatus { INFO, ERROR }

    /**
     * Texts, a drawable, string resources of the buttons (no button when null), what each button
     * and closing do, and the payment the status is about (paymentArgs, when there is one).
     */
    data class StatusDialogViewState(
        val title: String? = null,
        val subTitle: String? = null,
        val description: String? = null,
        val drawable: Int? = null,
        val status: DialogStatus = DialogStatus.INFO,
        val positiveButton: Int? = null,
        val negativeButton: Int? = null,
        val positiveButtonAction: () -> Unit = {},
        val negativeButtonAction: () -> Unit = {},
        val closeAction: () -> Unit = {},
        val paymentArgs: Serializable? = null,
        override val stateNetwork: String? = null,
        override val stateSync: String? = null
    ) : BaseViewModel.ApplicationViewState, Serializable

    interface StatusDialogView : Architecture.Screen<StatusDialogPresenter> {
        fun render(state: StatusDialogViewState)

        fun positiveButtonClicks(): Observable<Any>

        fun negativeButtonClicks(): Observable<Any>

        fun closeClicks(): Observable<Any>
    }

    interface StatusDialogPresenter : Architecture.Presenter

    abstract class StatusDialogViewModel(app: Application) : BaseViewModel<StatusDialogViewState>(app)
}
