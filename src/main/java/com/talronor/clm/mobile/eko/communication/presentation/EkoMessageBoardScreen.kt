/*
 * The message board is built from three classes. The screen draws the list and emits tapped
 * messages. The presenter turns those taps into navigation and forwards states to render. The view
 * model combines the stored messages with a refresh started once. inject() must run first: it gets
 * the fragment-scoped view model and builds the presenter, whose init subscribes to messageClicks.
 * Messages flow from the use case's store into the view state, then through the presenter to
 * render, which redraws the whole list each time.
 */
package com.talronor.clm.mobile.eko.communication.presentation

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobile.eko.util.component.EkoToolbar
import com.talronor.clm.mobileapp.communication.MessageBoardContract
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.BaseViewModel
import com.talronor.clm.mobileapp.core.presentation.ObserverConfig
import com.talronor.clm.mobileapp.core.presentation.ViewModelCompletableObserver
import com.talronor.clm.mobileapp.core.presentation.ViewModelObserver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/** The message board (screen_message_board_eko): the member's messages, newest first; a tap opens one. */
class EkoMessageBoardScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoMessageBoardPresenter>, BaseView {

    override lateinit var presenter: EkoMessageBoardPresenter
    /**
     * A PublishSubject delivers taps only to current subscribers, so a tap made before the
     * presenter subscribes is not seen.
     */
    private val messageClicks = PublishSubject.create<Message>()
    /**
     * Because this is a getter, each use looks the list up again with findViewById instead of
     * keeping a reference.
     */
    private val list get() = findViewById<EkoListView>(R.id.list)

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<EkoToolbar>(R.id.toolbar).setTitle(R.string.labels_message_board_title)
        list.setLayout(R.layout.item_message_board_eko)
        // Registers a skeleton row layout, three copies of it; render() passes the loading state
        // to the list along with the rows.
        list.setLayoutSkeleton(R.layout.item_message_board_skeleton, count = 3)
    }

    override fun inject(fragment: BaseFragment) {
        val viewModel = ViewModelProvider(fragment)[EkoMessageBoardViewModel::class.java]
        val injector = injector(context)
        // The router comes from the injector directly, while the UI event handler is built for
        // this view as a CustomView.
        presenter = EkoMessageBoardPresenter(this, viewModel, injector.instance(),
            injector.with(this as Architecture.CustomView).instance())
    }

    fun messageClicks(): Observable<Message> = messageClicks

    fun render(state: EkoMessageBoardViewModel.MessageBoardViewState) {
        // The renderable is fetched from the injector on every render, bound to this context.
        val renderable = injector(context).with(context).instance<EkoMessageBoardRenderable>()
        // The list is captured once, so binds and clicks use the same messages even after a newer
        // state arrives.
        val messages = state.messages
        list.render(object : Architecture.CLMListView.Renderable {
            override val size = messages.size

            override fun bindView(view: View, position: Int) =
                renderable.render(messages[position], view.findViewById<TextView>(R.id.messageSubject), view.findViewById<TextView>(R.id.messageDate))

            override fun onItemClick(item: View, position: Int) = messageClicks.onNext(messages[position])
        }, state.loadingState)
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_message_board_eko)
    }
}

/** A tapped message goes to the router as its details route. */
class EkoMessageBoardPresenter(
    view: EkoMessageBoardScreen,
    viewModel: EkoMessageBoardViewModel,
    router: Architecture.Router,
    uiEventHandler: Architecture.UiEventHandler
) : BasePresenter<EkoMessageBoardViewModel.MessageBoardViewState, EkoMessageBoardViewModel>(viewModel, uiEventHandler) {

    /**
     * Holds a bound reference to the view's render instead of the view itself.
     */
    private val render = view::render

    init {
        // Each tapped message becomes a details route carrying its id; the subscription is added
        // to the presenter's disposables.
        view.messageClicks().subscribe { router.nextScreen(MessageBoardContract.MessageBoardRoute.MessageDetailsRoute(it.id)) }.addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoMessageBoardViewModel.MessageBoardViewState) = render(state)
}

/** The stored messages, refreshed from the server each time the board opens. */
class EkoMessageBoardViewModel(app: Application) : BaseViewModel<EkoMessageBoardViewModel.MessageBoardViewState>(app) {

    /**
     * The state starts as LOADING with an empty list; messages can fill in from the store before
     * the refresh ends.
     */
    data class MessageBoardViewState(
        override val stateNetwork: String? = null,
        override val stateSync: String? = null,
        override val loadingState: Architecture.CLMLoadingState = Architecture.CLMLoadingState.LOADING,
        val messages: List<Message> = emptyList()
    ) : ApplicationViewState

    private val useCase: MessageBoardContract.UseCase = app.injector().instance()

    init {
        useCase.getMessages().subscribeWith(ViewModelObserver(this) { setState(state.copy(messages = it)) }).addTo(disposables)
        // As with the CMS page, doOnTerminate marks the state LOADED after success or failure, and
        // the observer shows any failure.
        useCase.refreshMessages()
            .doOnTerminate { setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED)) }
            .subscribeWith(ViewModelCompletableObserver(this, ObserverConfig.SHOW_ERROR)).addTo(disposables)
    }

    override fun getDefaultViewState() = MessageBoardViewState()
}
