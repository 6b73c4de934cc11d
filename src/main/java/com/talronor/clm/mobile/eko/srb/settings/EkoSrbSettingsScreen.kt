/*
 * Settings screen for the eko srb app, built as a ConstraintLayout that binds its child views
 * after inflation, creates an EkoSrbSettingsPresenter in inject and then fills labels and checkbox
 * listeners in init. The presenter listens to the click streams exposed here and pushes
 * SettingsViewState into render, which shows or hides sections by login state and syncs the two
 * consent checkboxes. onFinishInflate must run before init or render, because binding is lateinit.
 * inject must run before any checkbox change reaches a listener, and before setSelectedLang,
 * recreateActivity or revertLocalLanguage, which all rely on presenter or baseFragment.
 */
package com.talronor.clm.mobile.eko.srb.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenSettingsSrbBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.platform.PlatformProvider
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.system.exitProcess

class EkoSrbSettingsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoSrbSettingsPresenter>, BaseView, Architecture.CLMCallback{

    override lateinit var presenter: EkoSrbSettingsPresenter
    /**
     * Kept from inject so language changes and the app relaunch can reach the hosting fragment and
     * its activity.
     */
    protected lateinit var baseFragment: BaseFragment
    private lateinit var binding : ScreenSettingsSrbBinding

    override fun init() {
        // Runs the Screen interface's init first, then sets the toolbar title and wires the
        // settings rows.
        super<Architecture.Screen>.init()
        binding.toolbar.setTitle(context.getString(R.string.labels_settings_title))
        prepareSettings()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The view itself is the root of the inflated layout, so the binding is created from this.
        binding = ScreenSettingsSrbBinding.bind(this)
    }

    override fun inject(fragment: BaseFragment) {
        // Scoping the provider to the fragment ties the view model's lifetime to that fragment
        // rather than to this view.
        val viewModel: EkoSrbSettingsViewModel =
            ViewModelProvider(fragment).get(EkoSrbSettingsViewModel::class.java)
        val clmNavigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen> =
            context.injector().instance()
        val router: Architecture.Router = context.injector().instance()
        // The UI event handler is resolved with this view passed as the CustomView argument, so
        // the handler is bound to this screen.
        val uiHandler: Architecture.UiEventHandler =
            context.injector().with(this as Architecture.CustomView).instance()

        presenter = EkoSrbSettingsPresenter(clmNavigator, router, this, viewModel, uiHandler)
        baseFragment = fragment
    }

    fun render(state: SettingsContract.SettingsViewState) {
        // When logged out, the three sections are hidden, but the language row below is still
        // updated.
        if (!state.isLoggedIn) {
            binding.permissionRoot.visibility = View.GONE
            binding.regulationsRoot.visibility = View.GONE
            binding.buttonRoot.visibility = View.GONE
        } else {
            binding.permissionRoot.visibility = View.VISIBLE
            binding.regulationsRoot.visibility = View.VISIBLE
            binding.buttonRoot.visibility = View.VISIBLE

            val permissions = state.permissions
            if (permissions != null) {
                (permissions as? EkoPermissions)?.let { eko ->
                    if (eko.viber != binding.marketingInformationCheckBox.checkbox.isChecked) {
                        binding.marketingInformationCheckBox.checkbox.isChecked = eko.viber
                    }
                    if (eko.segmentation != binding.dataAnalysisCheckBox.checkbox.isChecked) {
                        binding.dataAnalysisCheckBox.checkbox.isChecked = eko.segmentation
                    }
                }
            }
        }
        // A null language name leaves the language row as it was.
        state.selectedLanguageName?.let {
            binding.language.itemSettingsTitle.text = context.getString(R.string.labels_settings_language)
            binding.language.itemSettingsValue.text = it
        }
    }

    /**
     * Each call builds a new click Observable on the view, so the caller should subscribe once.
     */
    fun marketingInformationClicked(): Observable<Any> = RxView.clicks(binding.marketingInformation)

    fun dataAnalysisClicked(): Observable<Any> = RxView.clicks(binding.dataAnalysis)

    fun rateAppClicked(): Observable<Any> = RxView.clicks(binding.rateApp.root)

    fun shareAppClicked(): Observable<Any> = RxView.clicks(binding.shareApp.root)

    fun tncClicked(): Observable<Any> = RxView.clicks(binding.tnc.root)

    fun deleteProfileClicked(): Observable<Any> = RxView.clicks(binding.closeAccount)

    fun languageClicked(): Observable<Any> = RxView.clicks(binding.language.root)

    fun shareApp() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The store link is built from the running package name, so a package named a.b yields a
        // link ending in id=a.b.
        val gLink = "https://play.google.com/store/apps/details?id=${context.packageName}"
        // On Huawei devices the shared text is the fixed AppGallery link instead of the store
        // link.
        if (context.injector().instance<PlatformProvider>().isHuawei()) {
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://appgallery.huawei.com/app/HUAWEI_APP_ID"
            )
        } else {
            sendIntent.putExtra(Intent.EXTRA_TEXT, gLink)
        }
        sendIntent.type = "text/plain"

        // The intent is started without a chooser, and if no app handles it the failure is only
        // logged.
        try {
            context.startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            ClmLogger.log(
                "EkoSettingsScreen shareApp | ${ex.message ?: ex.localizedMessage ?: "-"}"
            )
        }
    }

    fun setSelectedLang(languageCode: String) {
        // The presenter is told about the new language only after the fragment's language change
        // completes; on error nothing is sent.
        baseFragment.changeLanguage().subscribeBy(
            onError = {
                ClmLogger.log("Language change error: $it")
            },
            onComplete = {
                ClmLogger.log("Language changed: $languageCode")
                presenter.updateMemberLanguage(languageCode)

            }
        )
    }

    // Relaunches the app from its launch intent and terminates the current process.
    fun recreateActivity() {
        val activity = baseFragment.activity
        val pm: PackageManager? = activity?.packageManager
        // Every step is null-safe, so with no attached activity only exitProcess runs.
        val mStartActivity = activity?.packageName?.let { pm?.getLaunchIntentForPackage(it) }
        activity?.finishAffinity()
        activity?.startActivity(mStartActivity)
        // Ending the process makes the relaunched activity start in a fresh process.
        exitProcess(0)
    }

    private fun prepareSettings() {
        binding.rateApp.recordLabel.text = context.getString(R.string.labels_settings_rateUs)
        binding.rateApp.recordImage.setImageResource(R.drawable.ic_star_eko)

        binding.shareApp.recordLabel.text = context.getString(R.string.labels_settings_shareApp)
        binding.shareApp.recordImage.setImageResource(R.drawable.ic_share_eko)

        binding.tnc.settingsButtonTitle.text =
            context.getString(R.string.labels_settings_termsAndConditions)

        // These listeners fire on both user taps and programmatic changes made in render.
        binding.marketingInformationCheckBox.checkbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendPermissionMarketing(isChecked)
        }

        binding.dataAnalysisCheckBox.checkbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendPermissionDataAnalysis(isChecked)
        }
    }

    fun revertLocalLanguage() {
        // Delegates to the fragment, which decides whether the local language needs reverting.
        baseFragment.changeLanguageIfNeeded()
    }

    companion object {
        /**
         * Navigation point keyed by this screen's layout, used to open the screen.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_settings_srb)
    }
}
