package com.talronor.clm.mobileapp.core.presentation

import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.provider.Settings
import android.graphics.drawable.Icon
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.ProgramConfiguration
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.Program
import com.talronor.clm.mobileapp.core.data.model.ShortcutData
import com.talronor.clm.mobile.eko.srb.databinding.ActivityMainBinding
import com.talronor.clm.mobileapp.core.domain.BaseRouter
import com.talronor.clm.mobileapp.core.domain.ShortcutsHandler
import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import com.talronor.clm.mobileapp.core.domain.identifier.SuperSecuredUUID
import com.talronor.clm.mobileapp.core.presentation.menu.CLMMenuView
import com.talronor.clm.mobileapp.core.util.CLMUriHandler
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.communication.CommunicationModule
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

open class BaseActivity : AppCompatActivity(),
    BaseRouter.BackHandler {

    companion object {
        const val MIN_APP_VERSION_ANDROID = "MA_ANDROID_MINIMUM_VERSION"
        const val MIN_APP_VERSION_HUAWEI = "MA_HUAWEI_MINIMUM_VERSION"
        private const val REQUEST_CODE_FLEXIBLE_UPDATE = 6756
        private const val REQUEST_CODE_IMMEDIATE_UPDATE = 6757
        private const val SECTER = Settings.Secure.ANDROID_ID
    }

    protected lateinit var binding: ViewBinding

    /**
     * This and showUpdateSnackbar cast to ActivityMainBinding, so a subclass that overrides
     * initBinder with another binding must override both.
     */
    open val menu: CLMMenuView
        get() = (binding as ActivityMainBinding).menu

    protected open fun initBinder() {
        binding = ActivityMainBinding.inflate(layoutInflater)
    }

    lateinit var presenter: Architecture.RootPresenter
    private lateinit var headerInterceptor: Architecture.HeaderInterceptor
    private lateinit var programConfiguration: ProgramConfiguration
    private lateinit var synchronizationRepository: DataSynchronizationContract.DataSynchronizationManager
    lateinit var clmCallbacksHandler: Architecture.CLMCallbacksHandler
    lateinit var communicationModule: CommunicationModule
    lateinit var shortcutHandler: ShortcutsHandler
    lateinit var uriHandler: CLMUriHandler

    protected var parameterDisposable: Disposable? = null
    private var startAppUpdateDisposable: Disposable? = null
    private var startInitRecaptchaDisposable: Disposable? = null
    private var changeLanguageDisposable: Disposable? = null
    private var isHuaweiDevice = false

    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Stays true for the activity's lifetime once any flow starts.
     */
    protected var appUpdateStarted = false

    val parametersUseCase: ParametersContract.ParametersUseCase by lazy {
        application.injector().instance()
    }

    val identifierUseCase: IdentifierContract.IdentifierUseCase by lazy {
        application.injector().instance()
    }

    private val sharedPreferencesRepository: Architecture.SharedPreferencesRepository by lazy {
        application.injector().instance()
    }

    val dateFormatter: ClmDateFormatter by lazy {
        application.injector().instance()
    }

    /**
     * Fires when a flexible update has finished downloading and is ready to install.
     */
    val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so views are inflated with it.
        setTheme(R.style.CLMMobileTheme)
        super.onCreate(savedInstanceState)
        presenter = application.injector().with<FragmentActivity>(this).instance()
        initBinder()
        // The binding must exist before prepareLanguage, which reads menu.
        setContentView(binding.root)
        headerInterceptor = application.injector().instance()
        programConfiguration = application.injector().instance()
        clmCallbacksHandler = application.injector().instance()
        communicationModule = application.injector().instance()
        shortcutHandler = application.injector().instance()
        uriHandler = application.injector().with(applicationContext).instance()

        if (presenter is BasePresenter<*, *>) {
            lifecycle.addObserver(presenter as BasePresenter<*, *>)
            (presenter as BasePresenter<*, *>).observe(this)
        }

        // Runs only on first creation, not when the activity is restored or recreated.
        if (savedInstanceState == null)
            communicationModule.init(this.applicationContext)

        // The language is resolved before the header setup so Accept-Language is set early.
        prepareLanguage()
        prepareProgram()
        prepareAdditionalHeader()

        // appUpdateManager is created only off Huawei devices, and each use below checks
        // isHuaweiDevice first.
        isHuaweiDevice = application.injector().instance<PlatformProvider>().isHuawei()
        if(!isHuaweiDevice) {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.registerListener(updateListener)
        }

        startAppUpdateWithDelay()

        if (BaseApplication.isRunningTest())
            // Keeps the screen on while tests run.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (resources.getBoolean(R.bool.isSecurityTest))
            // FLAG_SECURE blocks screenshots when the security-test resource flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        presenter.refreshScreen()

        prepareShortcutsData()
        clmCallbacksHandler.addCallback(uriHandler)
        // Lays content out behind the system bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above, content may extend into a cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The callback is always enabled, so every back press goes through the presenter.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
        startInitRecaptchaWithDelay()
    }

    private fun prepareAdditionalHeader() {
        // On first run the identifiers are generated from the device's ANDROID_ID and stored. The
        // fingerprint header is added only after storing completes, and only if identifiers are
        // then readable.
        if(isNotGeneratedUuid()) {
            val secter = Settings.Secure.getString(this.contentResolver,SECTER)
            val securedUUID = SuperSecuredUUID(secter)
            identifierUseCase.setIdentifiers(securedUUID.generate()).subscribeBy(onComplete = {
                val identifiers = identifierUseCase.getIdentifiers()
                identifiers?.let {
                    headerInterceptor = application.injector().instance()
                    headerInterceptor.addHeader(
                        Pair(
                            "X-CLM-Fingerprint", it.uuidEncryption
                        )
                    )
                }
            })
        } else {
            val identifiers = identifierUseCase.getIdentifiers()
            identifiers?.let {
                headerInterceptor = application.injector().instance()
                headerInterceptor.addHeader(
                    Pair(
                        "X-CLM-Fingerprint", it.uuidEncryption
                    )
                )
            }
        }
    }

    private fun isNotGeneratedUuid() : Boolean{
        val identifiers = identifierUseCase.getIdentifiers()
        return identifiers == null
    }

    private fun prepareLanguage() {
        synchronizationRepository = application.injector().instance()
        var codeFromPreference = parametersUseCase.getLocalPreference("LANGUAGE_CODE")
        var nameFromPreference = parametersUseCase.getLocalPreference("LANGUAGE_NAME")
        // Resolution order is the saved code, then the system language if it is in the allowed
        // set, then the server's default customer language, then the built-in default pair.
        // Example: system "de" with allowed {"en","de"} gives "de" with an empty name.
        if (codeFromPreference == null) {
            val systemLanguageCode = Locale.getDefault().language
            val allowedLanguages = sharedPreferencesRepository.getSet("LANGUAGE_CODE") ?: setOf()
            ClmLogger.log("PrepareLanguage: Supported languages: { code: $allowedLanguages }")
            val languagePositive = allowedLanguages.indexOfFirst { it == systemLanguageCode }
            val codeFromSystem: String? = if (languagePositive != -1) {
                // The name is cleared because it belongs to the saved code being replaced.
                nameFromPreference = ""
                allowedLanguages.elementAtOrNull(languagePositive)
            } else null
            codeFromPreference = codeFromSystem
        }
        if (codeFromPreference == null) {
            // An empty server value counts as absent.
            val defaultLanguage = sharedPreferencesRepository.getString(Parameter.DEFAULT_CUSTOMER_LANGUAGE)
            ClmLogger.log("PrepareLanguage: Default language from api: $defaultLanguage")
            if (!defaultLanguage.isNullOrEmpty()) {
                nameFromPreference = ""
                codeFromPreference = defaultLanguage
            }
        }
        if (codeFromPreference == null) {
            val defaultLanguage = application.injector().instance<Pair<String, String>>(tag = "DEFAULT_LANGUAGE")
            ClmLogger.log("PrepareLanguage: Default language: ${defaultLanguage.first}")
            codeFromPreference = defaultLanguage.first
            nameFromPreference = defaultLanguage.second
        }

        // True when the current locale is unknown or differs from the resolved code. It is
        // captured before updateLocale changes what getLocale returns.
        val isForceRecreate = getLocale()?.equals(codeFromPreference) != true
        updateLocale(codeFromPreference)

        // The recreate runs only after both preferences are written, so the recreated activity
        // reads the new code and name.
        parametersUseCase.setLocalPreference("LANGUAGE_CODE", codeFromPreference) {
            parametersUseCase.setLocalPreference("LANGUAGE_NAME", nameFromPreference ?: "") {
                if (isForceRecreate) recreate() // recreate activity if language has changed
            }
        }

        menu.refreshMenu()
        headerInterceptor.addHeader(Pair("Accept-Language", codeFromPreference))
        ClmLogger.log("Lang code: $codeFromPreference, langName: $nameFromPreference")
    }

    private fun startInitRecaptchaWithDelay() {
        startInitRecaptchaDisposable?.dispose()
        // The same 3-second delay and single-timer rule applies to reCAPTCHA setup.
        startInitRecaptchaDisposable = Completable.timer(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}) {
                initReCaptcha()
            }
    }

    /**
     * Precedence is the configured program code, then the saved selection, then none, which
     * removes the header.
     */
    private fun prepareProgram() {
        val configurationProgram = programConfiguration.getProgramCode()
        val programCode = parametersUseCase.getLocalPreference(Program.SELECTED_PROGRAM_CODE)
        if(!configurationProgram.isNullOrEmpty()) {
            headerInterceptor.addHeader(Pair("X-CLM-Program-Code", configurationProgram))
        }
        else if(!programCode.isNullOrEmpty()) {
            programConfiguration.setProgramCode(programCode)
            headerInterceptor.addHeader(Pair("X-CLM-Program-Code", programCode))
        }
        else {
            programConfiguration.setProgramCode(null)
            headerInterceptor.removeHeader("X-CLM-Program-Code")
        }
    }

    private fun updateLocale(lang: String?) {
        val myLocale = Locale(lang)
        if (Build.VERSION.SDK_INT >= 34) {
            val localeManager = getSystemService(Context.LOCALE_SERVICE) as LocaleManager
            localeManager.applicationLocales = LocaleList(myLocale)
        } else {
            val res: Resources = resources
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.setLocale(myLocale)
            conf.setLayoutDirection(myLocale)
            res.updateConfiguration(conf, dm)
            // The application resources are updated too, so strings loaded through the application
            // context match.
            application.resources.updateConfiguration(conf, dm)
        }
    }

    private fun getLocale(): String? {
        var lang: String? = null
        if (Build.VERSION.SDK_INT >= 34) {
            val localeManager = getSystemService(Context.LOCALE_SERVICE) as LocaleManager
            val locales = localeManager.applicationLocales
            // Null when no locale is set, which makes callers treat the language as changed.
            if (locales.size() > 0) {
                lang = locales[0].language
            }
        } else {
            if (resources.configuration.getLocales().size() > 0) {
                lang = resources.configuration.getLocales().get(0).language
            }
        }
        return lang
    }

    fun runChangeLanguageIfNeeded() {
        // From API 34 the locale is held by LocaleManager per app, so the repeated re-apply below
        // is skipped.
        if (Build.VERSION.SDK_INT >= 34) return
        changeLanguageDisposable?.dispose()
        changeLanguageDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Ticks 0 to 5 each run a check, six in all at 0, 500 … 2500 ms. The tick at 3000
                // ms disposes the interval.
                if (it > 5) {
                    changeLanguageDisposable?.dispose()
                } else {
                    changeLanguageIfNeeded()
                }
                it
            }.subscribeBy(onError = {})
    }

    fun changeLanguageIfNeeded() {
        val localLang = parametersUseCase.getLocalPreference("LANGUAGE_CODE")
        val lang: String? = getLocale()
        // Nothing happens until a language preference has been saved.
        if (localLang != null && lang != localLang) {
            ClmLogger.log("APP_LANG BaseActivity changeLanguageIfNeeded from ${lang ?: "-"} to: $localLang")
            updateLocale(localLang)
        }
    }

    private fun prepareShortcutsData() {
        shortcutHandler.init(this)
        clmCallbacksHandler.addCallback(shortcutHandler)
        // An empty list leaves any existing dynamic shortcuts as they are.
        val shortcuts: List<ShortcutData> = injector().instance()
        if (shortcuts.isNotEmpty()) {
            generateShortcuts(shortcuts)
        }
    }

    private fun generateShortcuts(shortcuts: List<ShortcutData>) {
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val shortcutList = ArrayList<ShortcutInfo>()
        shortcuts.forEach { data ->
            val intent = Intent(this, this::class.java).apply {
                action = data.appName
                putExtra("ShortcutKey", data.shortcutDestination)
            }
            ShortcutInfo.Builder(this, data.shortcutDestination)
                .setShortLabel(data.label)
                .setLongLabel(data.label)
                .setIcon(Icon.createWithResource(this, data.iconId))
                .setIntent(intent)
                .build()
                .also {
                    shortcutList.add(it)
                }
        }
        // setDynamicShortcuts replaces the whole published dynamic set.
        shortcutManager.setDynamicShortcuts(shortcutList)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current, because onResume reads the intent after this.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        changeLanguageIfNeeded()

        if(!isHuaweiDevice) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    showUpdateSnackbar()
                }
            }
        }

        intent?.let {
            // The intent is cleared once a callback consumes it, so the next onResume does not
            // handle it again.
            if (clmCallbacksHandler.onNewIntent(it)) {
                setIntent(null)
            }
        }
    }

    override fun onDestroy() {
        if(!isHuaweiDevice)
            appUpdateManager.unregisterListener(updateListener)
        parameterDisposable?.dispose()
        startAppUpdateDisposable?.dispose()
        startInitRecaptchaDisposable?.dispose()
        changeLanguageDisposable?.dispose()
        // The presenter was added as an observer only when it is a BasePresenter; this removes it
        // before the lifecycle ends.
        if (presenter is LifecycleObserver) lifecycle.removeObserver(presenter as LifecycleObserver)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an immediate update has special handling: cancelling it closes the activity.
        // Flexible-update results fall through to the callbacks handler like any other request
        // code.
        when (requestCode) {
            REQUEST_CODE_IMMEDIATE_UPDATE -> {
                if (resultCode == RESULT_CANCELED) {
                    onImmediateUpdateCanceled()
                }
            }
            else -> {
                clmCallbacksHandler.activityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        clmCallbacksHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    open fun initReCaptcha() {}

    override fun onBack() {
        // With one entry left, popping would leave an empty container, so the activity finishes
        // instead.
        if (supportFragmentManager.backStackEntryCount == 1)
            this.finish()
        else
            supportFragmentManager.popBackStackImmediate()
    }

    open fun showUpdateSnackbar() {
        // Indefinite length keeps the prompt visible until the user acts or it is replaced.
        Snackbar.make((binding as ActivityMainBinding).mainRoot, R.string.labels_inAppUpdates_snackbarTitle, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(getString(R.string.labels_inAppUpdates_button)) { completeUpdate() }
            setActionTextColor(resources.getColor(R.color.accent_color))
            show()
        }
    }

    private fun startAppUpdateWithDelay() {
        startAppUpdateDisposable?.dispose()
        // The check is delayed 3 seconds after creation. A pending timer is disposed first so only
        // one runs, and errors are ignored.
        startAppUpdateDisposable = Completable.timer(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { }) {
                getMinAppVersionCode()
            }
    }

    private fun getMinAppVersionCode() {
        // Huawei and other devices read separate minimum-version parameters.
        val paramName = if (!isHuaweiDevice) MIN_APP_VERSION_ANDROID else MIN_APP_VERSION_HUAWEI
        parameterDisposable?.dispose()
        parameterDisposable =
            parametersUseCase.fetchParameterNoSave(paramName).subscribeWith(object : DisposableSingleObserver<Parameter>() {
                override fun onSuccess(versionParameter: Parameter) {
                    // A missing or non-numeric value skips the update check entirely.
                    versionParameter.value?.toIntOrNull()?.let { minAppVersionCode ->
                        if (!isHuaweiDevice) checkUpdateGoogle(minAppVersionCode)
                        else checkUpdateHuawei(minAppVersionCode)
                    }
                }

                override fun onError(e: Throwable) {
                    //do nothing
                }
            })
    }

    /**
     * Checks for an update in the Huawei store; does nothing by default.
     * @param paramVersion min app version from parameter API
     */
    open fun checkUpdateHuawei(paramVersion: Int){}

    private fun checkUpdateGoogle(paramVersion: Int) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { info ->
            ClmLogger.log("checkUpdate: ${info.updateAvailability()}")
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val appVersion = getAppVersionCode()
                // Immediate only when the current version is known, is below the minimum, and the
                // store build meets it. With app 100 and minimum 105, available 106 gives
                // immediate; available 104 gives flexible. The default getAppVersionCode returns
                // null, so without an override the flow is always flexible.
                if (appVersion != null && paramVersion > appVersion && info.availableVersionCode() >= paramVersion) showImmediateUpdate(info)
                else showFlexibleUpdate(info)
            }
        }
    }

    /**
     * Method returns app version code of current version.
     * @return app version number or null if undefined
     */
    open fun getAppVersionCode() : Int? {
        return null
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    private fun showImmediateUpdate(info: AppUpdateInfo) {
        try {
            // One flag guards both flow types, so at most one update flow starts per activity
            // instance.
            if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && !appUpdateStarted) {
                appUpdateStarted = true
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    REQUEST_CODE_IMMEDIATE_UPDATE
                )
            }
        } catch (e: Exception) {
            ClmLogger.log("showImmediateUpdate error: ${e.message ?: e.localizedMessage ?: "-"}")
        }
    }

    private fun showFlexibleUpdate(info: AppUpdateInfo) {
        try {
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) && !appUpdateStarted) {
                appUpdateStarted = true
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                    REQUEST_CODE_FLEXIBLE_UPDATE
                )
            }
        } catch (e: Exception) {
            ClmLogger.log("showFlexibleUpdate error: ${e.message ?: e.localizedMessage ?: "-"}")
        }
    }

    private fun onImmediateUpdateCanceled() {
        finish()
    }
}
