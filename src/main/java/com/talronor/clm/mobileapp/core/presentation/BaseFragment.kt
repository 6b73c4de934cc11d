/*
 * Hosts a screen layout inside a fragment, named by a layout id passed in the arguments, and gives
 * that screen's presenter a lifecycle of its own. That lifecycle is a separate registry that lives
 * only from view creation to view destruction, and the fragment's callbacks push each event into
 * it. The fragment also keeps the app locale in line with the saved "LANGUAGE_CODE" preference. It
 * reads that preference through injected collaborators, so onCreate must run before any language
 * method. Back results between screens go through the fragment result API as a state and an
 * optional value.
 */
package com.talronor.clm.mobileapp.core.presentation

import android.app.LocaleManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable
import io.reactivex.Single
import java.io.Serializable
import java.util.Locale
import kotlin.system.exitProcess

class BaseFragment : Fragment() {

    /**
     * These three collaborators are set in onCreate only when an activity is present; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var headerInterceptor: Architecture.HeaderInterceptor
    private lateinit var synchronizationRepository: DataSynchronizationContract.DataSynchronizationManager
    private lateinit var parametersUseCase: ParametersContract.ParametersUseCase
    /**
     * Recreated in each onViewCreated and never cleared, so after onDestroyView it still points at
     * the destroyed registry until the next view exists.
     */
    private var lifecycleOwner: ViewLifecycleOwner? = null
    /**
     * The result callback registered in setBackListener reads this field at delivery time, not the
     * listener captured at registration.
     */
    private var backListener: BackFragmentListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        activity?.let {
            val application = it.application
            synchronizationRepository = application.injector().instance()
            headerInterceptor = application.injector().instance()
            parametersUseCase = application.injector().instance()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, so the layout is inflated with the saved language already
        // applied.
        changeLanguageIfNeeded()
        val viewId = requireArguments().getInt(VIEW_ID)
        // An existing view is returned as is; only a fresh inflation runs the custom view's init
        // and injects this fragment into the screen.
        return view
            ?: inflater.inflate(viewId, container, false).apply {
                (this as? Architecture.CustomView)?.init()
                (this as? Architecture.Screen<*>)?.inject(this@BaseFragment)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleOwner = ViewLifecycleOwner()
        // The presenter is attached after ON_CREATE is dispatched, so on being added it is brought
        // up to the CREATED state.
        lifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        setLifecycleObserver()
    }

    override fun onStart() {
        super.onStart()
        lifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        // From pause onward the event is sent before super, so observers tear down while the
        // fragment is still in the earlier state.
        lifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleOwner?.lifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Removal comes after ON_DESTROY, so the presenter receives the destroy event first.
        removeLifecycleObserver()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null &&
            (requireActivity().applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        ) {
            BaseApplication.isRunningTest()
        }
    }

    private fun setLifecycleObserver() {
        val screen = view as? Architecture.Screen<*>
        // Only presenters that are BasePresenter instances get the lifecycle; any other view or
        // presenter is skipped.
        val presenter = screen?.presenter as? BasePresenter<*, *>
        presenter?.let {
            lifecycleOwner?.apply {
                lifecycle.addObserver(it)
                // The presenter is handed the owner whose lifecycle it now observes.
                it.observe(this)
            }
        }
    }

    private fun removeLifecycleObserver() {
        val screen = view as? Architecture.Screen<*>
        val presenter = screen?.presenter as? BasePresenter<*, *>
        presenter?.let {
            lifecycleOwner?.apply {
                lifecycle.removeObserver(it)
            }
        }
    }

    fun changeLanguage(): Completable =
        Single.fromCallable {
            parametersUseCase.getLocalPreference("LANGUAGE_CODE")?.let { lang ->
                headerInterceptor.addHeader(Pair("Accept-Language", lang))
                updateLocale(lang)
            }
            // Returning Unit keeps the Single non-empty when no language is saved, so sync
            // timestamps are cleared in either case.
            Unit
        }.flatMapCompletable {
            synchronizationRepository.clearSyncTimestamps()
        }

    fun changeLanguageIfNeeded(withRecreate: Boolean = false) {
        val savedLang = parametersUseCase.getLocalPreference("LANGUAGE_CODE")
        val currentLang = getLocale()
        // Only the language codes are compared: with a saved "de" and a current "en", the locale
        // switches to "de"; with no saved value, nothing happens.
        if (savedLang != null && currentLang != savedLang) {
            ClmLogger.log("APP_LANG BaseFragment changeLanguageIfNeeded from ${currentLang ?: "-"} to: $savedLang")
            updateLocale(savedLang)
            // Recreation restarts the whole process, so callers must not expect code after this
            // call to run.
            if (withRecreate) recreateActivity()
        }
    }

    private fun recreateActivity() {
        val pm: PackageManager? = activity?.packageManager
        val packageName = activity?.packageName
        val intent = if (packageName != null && pm != null) {
            // If no launch intent can be resolved, the intent is null and only finishAffinity and
            // the process exit take effect.
            pm.getLaunchIntentForPackage(packageName)
        } else {
            null
        }
        activity?.finishAffinity()
        activity?.startActivity(intent)
        exitProcess(0)
    }

    private fun updateLocale(lang: String) {
        val locale = Locale(lang)
        // From API 34 the locale goes through LocaleManager; below that, the configuration of both
        // the fragment's and the application's resources is changed in place.
        if (Build.VERSION.SDK_INT >= 34) {
            // With no context, the cast or the service lookup gives null and the locale is left
            // unchanged.
            val localeManager = context?.getSystemService(Context.LOCALE_SERVICE) as? LocaleManager
            localeManager?.applicationLocales = LocaleList(locale)
        } else {
            val resources = context?.resources
            val config = resources?.configuration
            val dm = resources?.displayMetrics
            config?.setLocale(locale)
            config?.setLayoutDirection(locale)
            resources?.updateConfiguration(config, dm)
            activity?.application?.resources?.updateConfiguration(config, dm)
        }
    }

    private fun getLocale(): String? {
        return if (Build.VERSION.SDK_INT >= 34) {
            val localeManager = context?.getSystemService(Context.LOCALE_SERVICE) as? LocaleManager
            val localeList = localeManager?.applicationLocales
            // An empty application locale list gives null, which makes changeLanguageIfNeeded
            // apply any saved language.
            if (localeList?.isEmpty == false) {
                localeList[0].language
            } else null
        } else {
            // Fragment.resources needs an attached context, so this branch throws when the
            // fragment is detached.
            val locale: Locale? = resources.configuration.locales[0]
            locale?.language
        }
    }

    fun setBackListener(key: String, listener: BackFragmentListener? = null) {
        backListener = listener
        listener?.let {
            // The result reaches this callback only when setBackResult or another sender uses the
            // same key.
            this.setFragmentResultListener(key) { requestKey, bundle ->
                val result = bundle.getSerializable("BackResult") as? BackState
                val value = bundle.getSerializable("BackValue")
                // A missing or unknown state leaves the result unhandled.
                when (result) {
                    BackState.SUCCESS -> backListener?.onSuccessBehaviour(requestKey, value)
                    BackState.CANCEL -> backListener?.onCancelBehaviour(requestKey)
                    BackState.ERROR -> backListener?.onErrorBehaviour(requestKey, value)
                    else -> {}
                }
            }
        }
    }

    fun setBackResult(key: String, backState: BackState, value: Serializable? = null) {
        // The state and value are stored under fixed keys, which setBackListener reads back.
        this.setFragmentResult(key, bundleOf("BackResult" to backState, "BackValue" to value))
    }

    enum class BackState {
        SUCCESS, CANCEL, ERROR
    }

    interface BackFragmentListener {
        fun onSuccessBehaviour(key: String, value: Serializable? = null)
        fun onErrorBehaviour(key: String, value: Serializable? = null)
        fun onCancelBehaviour(key: String)
    }

    /**
     * Owns a LifecycleRegistry that starts INITIALIZED and moves only when the enclosing fragment
     * dispatches events into it.
     */
    inner class ViewLifecycleOwner : LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)
        override val lifecycle: LifecycleRegistry
            get() = lifecycleRegistry
    }

    companion object {
        /**
         * onCreateView reads this key with getInt, so every factory must store a layout id here.
         */
        val VIEW_ID = "id"
        val OBJECT_ID = "idn"
        val ARG_KEY = "KEY_FOR_ARGUMENTS"
        val ARG_ADAPTER = "ARG_FOR_ADAPTER"

        fun newInstance(layoutId: Int, argumentForAdapter: Int? = null): Fragment {
            val fragment = BaseFragment()
            val args = Bundle().apply {
                // Arguments are required: onCreateView calls requireArguments, which throws if
                // none are set.
                putInt(VIEW_ID, layoutId)
                argumentForAdapter?.let {
                    putInt(ARG_ADAPTER, it)
                }
            }
            fragment.arguments = args
            return fragment
        }

        fun newInstanceForTab(layoutId: Int, argument: Serializable? = null): Fragment {
            val fragment = BaseFragment()
            val args = Bundle().apply {
                // The layout id is stored as a Serializable Integer, which getInt still reads back
                // as an Int.
                putSerializable(VIEW_ID, layoutId)
                argument?.let {
                    putSerializable(OBJECT_ID, argument)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
