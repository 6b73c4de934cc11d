package com.talronor.clm.mobileapp.core

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import java.io.Serializable

/**
 * The contracts every screen, presenter, view model, repository and use case of the app is built on.
 */
interface Architecture {

    /** A view of the app; custom views set themselves up in init() once inflated. */
    interface CustomView {
        fun getContext(): Context

        fun init() {}
    }

    /** The root view of a screen layout; BaseFragment calls inject() right after inflating it. */
    interface Screen<P> : CustomView {
        var presenter: P

        fun inject(fragment: BaseFragment)

        fun viewName(): String = javaClass.simpleName
    }

    interface Presenter

    interface RootPresenter : Presenter {
        fun refreshScreen()

        fun onBackPressed()

        /** A deep link or shortcut the activity received. */
        fun onRouteIntent(action: BaseRouter.RouteAction) {}
    }

    /** Holds a screen's state; its presenter observes each new state and each one-off event. */
    interface ViewModel<S> {
        val state: S

        val stateLiveData: LiveData<S>

        val eventLiveData: LiveData<Any>
    }

    interface UseCase

    interface Repository

    /** Local storage of the models; its calls come with the data layer. */
    interface LocalRepository

    /** A stored model that deletes its own child lists before it is deleted. */
    interface CascadeDeletable {
        fun cascadeDelete()
    }

    enum class IdFieldType { STRING, LONG }

    enum class CLMLoadingState { LOADING, LOADED }

    /** Moves to the next or previous screen from what the current screen reports. */
    interface Router {
        fun nextScreen(data: Serializable? = null) {}

        fun previousScreen() {}

        fun uiDestroyed() {}

        fun routeToHomeScreen() {}

        fun routeToLoginScreen() {}

        fun routeToRegisterScreen() {}

        fun routeToRefreshLoginScreen() {}
    }

    /** Shows screens (a layout whose root is the screen view) and dialogs, and keeps the backstack. */
    interface Navigator<T : Navigator.NavigationScreen> {
        fun navigate(screen: T, data: Serializable? = null)

        fun navigateToCurrentScreen()

        fun showCLMDialog(dialog: DialogFragment, tag: String, cancelable: Boolean = true)

        fun currentScreen(): T?

        fun popBackstack()

        fun backstackEntries(): Int

        fun restart()

        fun moveTaskToBack()

        /** The layout a screen inflates. */
        open class NavigationPoint(val layoutId: Int) : Serializable

        /** WITH adds the screen to the backstack, WITHOUT replaces the current one, CLEAR empties the backstack first. */
        enum class BackstackOption { WITH, WITHOUT, CLEAR }

        enum class TransistionOption { NONE, RIGHT_TO_LEFT, DIALOG }

        open class NavigationScreen(
            val navigationPoint: NavigationPoint,
            var backstackOption: BackstackOption = BackstackOption.WITH,
            var transistionOption: TransistionOption = TransistionOption.NONE
        )
    }

    /** Turns the events a view model posts (results, errors, progress) into what the user sees. */
    interface UiEventHandler {
        fun handleEvent(event: Any)
    }

    interface UiEventResolver {
        fun resolve(event: Any): Boolean
    }

    interface ErrorHandler {
        fun handleErrorOnCompletable(): CompletableTransformer

        fun <T> handleSingleError(): SingleTransformer<T, T>

        fun <T> handleError(): ObservableTransformer<T, T>
    }

    interface SchedulerApplier {
        fun changeToForeground(): CompletableTransformer

        fun <T> changeToForegroundSingle(): SingleTransformer<T, T>

        fun <T> changeToForegroundObservable(): ObservableTransformer<T, T>

        fun startOnBackgroundCompletable(): CompletableTransformer

        fun <T> startOnBackgroundSingle(): SingleTransformer<T, T>
    }

    interface TokenRepository {
        fun getToken(): String?

        fun getTokenOrGuest(): String

        fun isLoggedIn(): Boolean
    }

    interface HeaderInterceptor {
        fun addHeader(header: Pair<String, String>)

        fun removeHeader(name: String)
    }

    interface SharedPreferencesRepository {
        fun getString(key: String): String?

        fun getSet(key: String): Set<String>?
    }

    interface UpdateLanguageUseCase : UseCase {
        fun updateLanguage(languageCode: String): Completable
    }

    /** Receives the activity's results, new intents and permission answers. */
    interface CLMCallback {
        fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

        fun onNewIntent(intent: Intent): Boolean = false

        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
    }

    interface CLMCallbacksHandler {
        fun addCallback(callback: CLMCallback)

        fun removeCallback(callback: CLMCallback)

        fun activityResult(requestCode: Int, resultCode: Int, data: Intent?)

        /** True when a callback consumed the intent. */
        fun onNewIntent(intent: Intent): Boolean

        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    }

    interface CallPhoneProvider {
        fun isCallPhonePermissionGranted(): Boolean

        fun requestCallPhonePermission(listener: Listener)

        interface Listener {
            fun onPermissionResult(granted: Boolean)
        }
    }

    /** A list view that draws what a Renderable gives it. */
    interface CLMListView {
        fun render(renderable: Renderable)

        fun setViewTypes(viewTypes: List<ViewType>)

        fun setLayout(layoutId: Int)

        fun setLayoutSkeleton(layoutId: Int, orientation: Int, count: Int)

        interface Renderable {
            val size: Int

            fun bindView(view: View, position: Int)

            fun onCreateView(view: View, viewType: Int) {}

            fun onItemClick(item: View, position: Int) {}

            fun getViewTypeForPos(position: Int): Int = ViewType.ITEM_TYPE
        }

        class ViewType(val type: Int, val spanSize: Int, val layoutId: Int) {
            constructor(type: Int, layoutId: Int) : this(type, 0, layoutId)

            companion object {
                const val ITEM_TYPE = 0
            }
        }
    }
}
