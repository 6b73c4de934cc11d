package com.talronor.clm.mobileapp.core

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.otp.OtpPresenterContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.realm.Realm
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

        fun inject(fragment: BaseFragment) {}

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

    /**
     * Local storage of the models. Reads give the stored objects; observables emit the current data
     * and again after each transaction made through the repository. The *InExecute calls write inside
     * the transaction of executeTransactionAsync, with the Realm it hands in.
     */
    interface LocalRepository {
        /** Opens the storage for the screens of the session; deInit closes it. */
        fun init()

        fun deInit()

        /** The first stored object of the class, or null. */
        fun <T> get(clazz: Class<T>): T?

        fun <T> getObservable(clazz: Class<T>): Observable<ClmOptional<T>>

        /** The first stored object whose field equals the value. */
        fun <T> getObservable(clazz: Class<T>, fieldName: String, value: Any?): Observable<ClmOptional<T>>

        fun <T> getObservableList(clazz: Class<T>, predicate: Predicate?): Observable<List<T>>

        fun <T> getList(clazz: Class<T>, predicate: Predicate?): List<T>

        fun <T> getList(realm: Realm, clazz: Class<T>, predicate: Predicate?): List<T>

        /** The stored object whose "id" field equals the id. */
        fun <T> getById(clazz: Class<T>, id: Any): T?

        fun <T> getById(realm: Realm, clazz: Class<T>, id: Any): T?

        fun <T> getByField(realm: Realm, clazz: Class<T>, value: Any?, fieldName: String): T?

        /** The stored object whose "code" field equals the code. */
        fun <T> getByCode(realm: Realm, clazz: Class<T>, code: String?): T?

        /** One stored object for each value of the field. */
        fun <T> getUniqueObjectForFilter(clazz: Class<T>, fieldName: String): List<T>

        /** Runs the transaction and then reports success or the error on the calling thread. */
        fun executeTransactionAsync(transaction: (Realm) -> Unit, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

        /** Stores the object (and what it links to), updating the stored one of the same primary key. */
        fun <T> saveInExecute(realm: Realm, model: T)

        fun <T> saveInExecute(realm: Realm, models: List<T>)

        /**
         * Makes the stored objects of the class those of the list: deletes the stored ones whose id (the
         * idField, compared as idFieldType) is not in the list, then saves the list. With a filterField
         * only the stored objects whose filterField equals filterValue are deleted.
         */
        fun <T> deleteNotExistingInAndSaveInExecute(
            realm: Realm,
            models: List<T>,
            clazz: Class<T>,
            idField: String = "id",
            idFieldType: IdFieldType = IdFieldType.STRING,
            filterField: String? = null,
            filterValue: Any? = null
        )

        /** Deletes every stored object of the classes. */
        fun removeAllDataInExecute(realm: Realm, vararg classes: Class<*>)
    }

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

        fun uiDestroyed(isChangingConfigurations: Boolean) {}

        fun routeToHomeScreen() {}

        fun routeToLoginScreen() {}

        fun routeToRegisterScreen() {}

        fun routeToRefreshLoginScreen() {}

        fun routeToOtp(otpInputOptions: OtpPresenterContract.OTP_INPUT_OPTIONS) {}

        /** The bottom menu's slots and the More screen's links. */
        fun getBottomMenu(): MenuContract.ClmMenu = MenuContract.ClmMenu(emptyArray(), emptyArray())
    }

    /** Shows screens (a layout whose root is the screen view) and dialogs, and keeps the backstack. */
    interface Navigator<T : Navigator.NavigationScreen> {
        fun navigate(screen: T, data: Serializable? = null)

        fun navigateToCurrentScreen()

        fun showCLMDialog(dialog: DialogFragment, tag: String = dialog.javaClass.simpleName, cancelable: Boolean = true)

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
        /** The stored session; fails when no member is logged in. */
        fun getToken(): Single<AuthenticationData>

        /** The stored session, or one with an empty token for a guest. */
        fun getTokenOrGuest(): Single<AuthenticationData>

        fun isLoggedIn(): Boolean

        /** Logs in on the server with a login and password; the issued session is stored. */
        fun login(principal: String, credentials: String?, reCaptcha: String?): Completable

        /** Ends the session on the server when it can, then removes it and the member's local data. */
        fun logout(): Completable
    }

    interface HeaderInterceptor {
        fun addHeader(header: Pair<String, String>)

        fun removeHeader(name: String)
    }

    interface SharedPreferencesRepository {
        fun getString(key: String): String?

        fun getSet(key: String): Set<String>?

        fun putSet(key: String, values: Set<String>)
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

        fun setLayoutSkeleton(layoutId: Int, orientation: Int = androidx.recyclerview.widget.RecyclerView.VERTICAL, count: Int)

        interface Renderable {
            val size: Int

            fun bindView(view: View, position: Int)

            fun onCreateView(view: View, viewType: Int) {}

            fun onItemClick(item: View, position: Int) {}

            fun getViewTypeForPos(position: Int): Int = ViewType.ITEM_TYPE

            /** The row's id while the list has stable ids. */
            fun getItemId(position: Int): Long = position.toLong()

            /** A button revealed by swiping the row (child childPos of the row itemPos) was tapped. */
            fun onSwipeLayoutButtonClick(item: View, itemPos: Int, childPos: Int) {}
        }

        class ViewType(val type: Int, val spanSize: Int, val layoutId: Int) {
            constructor(type: Int, layoutId: Int) : this(type, 0, layoutId)

            companion object {
                const val ITEM_TYPE = 0
            }
        }
    }
}
