/*
 * Screen for a single message. inject() reads the message id from the fragment's arguments and
 * builds a view model for it through a parametrized factory, then a presenter that renders states
 * and handles delete taps. The view model watches the stored message and refreshes it from the
 * server; after that, if the stored copy is NEW, it marks the message read. The loading flag drops
 * when that chain ends. Delete does anything only once a message is in the state.
 */
package com.talronor.clm.mobile.eko.communication.presentation

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoCssWebView
import com.talronor.clm.mobile.eko.util.component.EkoToolbar
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ParametrizedViewModelFactory
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

/** One message (screen_message_details_eko), its argument the message's id: subject, date, body; delete. */
class EkoMessageDetailsScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoMessageDetailsPresenter>, BaseView {

    override lateinit var presenter: EkoMessageDetailsPresenter

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<EkoToolbar>(R.id.toolbar).setTitle(R.string.labels_message_board_title)
    }

    override fun inject(fragment: BaseFragment) {
        // If there are no arguments, the id falls back to 0, and the view model looks that id up
        // like any other.
        val id = fragment.arguments?.getLong(BaseFragment.OBJECT_ID) ?: 0L
        // The factory passes the application and the id to the view model; ViewModelProvider keeps
        // one instance per fragment, so the id is used only when that instance is first created.
        val viewModel = ViewModelProvider(fragment, ParametrizedViewModelFactory(fragment.requireActivity().application, id))[EkoMessageDetailsViewModel::class.java]
        val injector = injector(context)
        presenter = EkoMessageDetailsPresenter(this, viewModel, injector.instance(), injector.with(this as Architecture.CustomView).instance())
    }

    /**
     * RxView emits a value for each click on the delete button; the presenter subscribes once, in
     * its init.
     */
    fun deleteClicks(): Observable<Any> = RxView.clicks(findViewById(R.id.messageDeleteButton))

    fun render(state: EkoMessageDetailsViewModel.MessageDetailsViewState) {
        findViewById<ProgressBar>(R.id.progressBar).visibility =
            if (state.loadingState == Architecture.CLMLoadingState.LOADING) View.VISIBLE else View.GONE
        // The progress bar is updated first so that it still hides when no message is stored; the
        // rest waits for a message.
        val message = state.message ?: return
        // Subject and date are drawn by the board's renderable, so a NEW message's subject appears
        // bold here just as it does on the board.
        injector(context).with(context).instance<EkoMessageBoardRenderable>()
            .render(message, findViewById<TextView>(R.id.messageSubject), findViewById<TextView>(R.id.messageDate))
        findViewById<EkoCssWebView>(R.id.description).setHtmlValue(message.messageBody)
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_message_details_eko)
    }
}

/** Delete removes the message, then goes back to the board. */
class EkoMessageDetailsPresenter(
    view: EkoMessageDetailsScreen,
    viewModel: EkoMessageDetailsViewModel,
    router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoMessageDetailsViewModel.MessageDetailsViewState, EkoMessageDetailsViewModel>(viewModel, uiEventHandler) {

    private val render = view::render

    init {
        // router.previousScreen is passed to delete as its done callback; if no message is loaded,
        // delete returns early and nothing navigates.
        view.deleteClicks().subscribe { viewModel.delete { router.previousScreen() } }.addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoMessageDetailsViewModel.MessageDetailsViewState) = render(state)
}

/** The stored message, its details fetched; a NEW message is acknowledged (read) once they come. */
class EkoMessageDetailsViewModel(app: Application, id: Long) : BaseViewModel<EkoMessageDetailsViewModel.MessageDetailsViewState>(app) {

    /**
     * The state starts as LOADING with no message; it becomes LOADED when the refresh-and-mark
     * chain ends, even if that chain fails.
     */
    data class MessageDetailsViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val message: Message? = null
    ) : ApplicationViewState

    private val useCase: MessageBoardContract.UseCase = app.injector().instance()

    init {
        // Each emission of the stored message replaces message in the state, and a null value
        // clears it.
        useCase.getMessage(id).subscribeWith(ViewModelObserver(this) { setState(state.copy(message = it.value)) }).addTo(disposables)
        // Order matters here. The refresh completes first, then firstOrError takes the store's
        // current value once. If that message is missing or not NEW, the chain completes without
        // calling markAsRead.
        useCase.refreshMessage(id)
            .andThen(useCase.getMessage(id).firstOrError().flatMapCompletable { stored ->
                stored.value?.takeIf { it.status == Message.STATUS_NEW }?.let { useCase.markAsRead(it) } ?: io.reactivex.Completable.complete()
            })
            .doOnTerminate { setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED)) }
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR)).addTo(disposables)
    }

    override fun getDefaultViewState() = MessageDetailsViewState()

    fun delete(done: () -> Unit) {
        // Without a loaded message there is nothing to delete, and done is never called.
        val message = state.message ?: return
        // The observer shows failures and receives done as its callback.
        useCase.deleteMessage(message).subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR, done)).addTo(disposables)
    }
}
