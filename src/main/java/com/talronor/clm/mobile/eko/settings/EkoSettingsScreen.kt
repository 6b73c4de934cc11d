/*
 * Builds the Eko settings view, resolves its presenter from the Kodein injector and turns user
 * taps into Rx observables for the presenter to subscribe to. onFinishInflate binds the layout,
 * sets the toolbar title and labels, and registers the permission switch listeners. Those
 * listeners call the presenter, so inject has to run before any switch changes. The presenter
 * sends view states back through render and calls shareApp, setSelectedLang, revertLocalLanguage
 * and recreateActivity to act on the fragment and activity. Events with no control in this layout
 * return Observable.never, so their subscribers never get an event.
 */
package com.talronor.clm.mobile.eko.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.core.EkoPermissions
import com.talronor.clm.mobile.eko.databinding.ScreenSettingsEkoBinding
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.settings.SettingsContract
import com.talronor.clm.mobileapp.core.presentation.toolbar.ToolbarContract
import com.talronor.clm.mobileapp.core.util.ClmLogger
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.With
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlin.system.exitProcess

class EkoSettingsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SettingsContract.Screen, Architecture.CLMCallback {

    companion object {
        /**
         * Navigation point keyed by this screen's layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_settings_eko)
    }

    /**
     * Set in inject; setSelectedLang, revertLocalLanguage and recreateActivity read it, so they
     * must not be called before inject.
     */
    protected lateinit var baseFragment: BaseFragment

    override fun inject(fragment: BaseFragment) {
        // The presenter is built from a factory whose argument pairs this screen with its
        // fragment; the type-reference classes carry the generic types Kodein needs.
        presenter = (context.injector() as KodeinAwareBase)
            .With(ScreenFragmentPairTypeReference(), this to fragment)
            .Instance(SettingsPresenterTypeReference())
        baseFragment = fragment
    }

    private lateinit var binding: ScreenSettingsEkoBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // render and every click observable read binding, so they must not be used before
        // inflation finishes.
        binding = ScreenSettingsEkoBinding.bind(this)
        (binding.toolbar as ToolbarContract.View).setTitle(this.context.getString(R.string.labels_settings_title))
        prepareSettings()
    }

    override fun render(state: SettingsContract.SettingsViewState) {
        // A logged-out state hides the permission, regulations and button sections, but the
        // language row below is still updated.
        if (!state.isLoggedIn) {
            binding.permissionRoot.visibility = View.GONE
            binding.regulationsRoot.visibility = View.GONE
            binding.buttonRoot.visibility = View.GONE
        } else {
            binding.permissionRoot.visibility = View.VISIBLE
            binding.regulationsRoot.visibility = View.VISIBLE
            binding.buttonRoot.visibility = View.VISIBLE
            // Switches change only for EkoPermissions; a null or other permissions type leaves
            // them as they are.
            state.permissions?.let { permissions ->
                (permissions as? EkoPermissions)?.let {
                    // A switch is written only when its value differs, because every write fires
                    // its change listener and sends the permission back to the presenter. For
                    // example, sms true with the switch already on means no write and no presenter
                    // call.
                    if (it.sms != binding.smsSwitch.isChecked) binding.smsSwitch.isChecked = it.sms
                    if (it.email != binding.emailSwitch.isChecked) binding.emailSwitch.isChecked = it.email
                    // The viber flag drives the marketing switch, whose listener also enables or
                    // disables the SMS and email switches.
                    if (it.viber != binding.marketingInformationSwitch.isChecked) binding.marketingInformationSwitch.isChecked = it.viber
                }
            }
        }
        // A null language name leaves the language row unchanged.
        state.selectedLanguageName?.let {
            binding.language.itemSettingsTitle.text = this@EkoSettingsScreen.context.getString(R.string.labels_settings_language)
            binding.language.itemSettingsValue.text = it
        }
    }

    override lateinit var presenter: SettingsContract.SettingsPresenter

    override fun programInformationClicked(): Observable<Any> {
        // This layout has no control for this event, so the stream never emits.
        return Observable.never()
    }

    override fun programInformationSwitched(): Observable<Boolean> {
        return Observable.never()
    }

    override fun marketingInformationClicked(): Observable<Any> = RxView.clicks(binding.marketingInformation)
    override fun rateAppClicked(): Observable<Any> = RxView.clicks(binding.rateApp.root)
    override fun shareAppClicked(): Observable<Any> = RxView.clicks(binding.shareApp.root)
    override fun likeOnFacebookClicked(): Observable<Any> {
        return Observable.never()
    }

    override fun followOnTwitterClicked(): Observable<Any> {
        return Observable.never()
    }

    override fun tncClicked(): Observable<Any> = RxView.clicks(binding.tnc.root)

    override fun gdprClicked(): Observable<Any> = RxView.clicks(binding.gdpr.root)

    override fun logoutFromAllDevicesClicked(): Observable<Any> {
        return Observable.never()
    }

    override fun deleteProfileClicked(): Observable<Any> {
        return RxView.clicks(binding.closeAccount)
    }

    override fun languageClicked(): Observable<Any> = RxView.clicks(binding.language.root)

    override fun shareApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        val appLink = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val huaweiUrl = "https://appgallery.huawei.com/app/<APP_ID>"
        // Huawei devices share the AppGallery link; other devices share the Play Store link built
        // from this app's package name.
        if ((context.injector() as KodeinAwareBase).kodein.Instance(PlatformProviderTypeReference()).isHuawei()) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, huaweiUrl)
        } else {
            shareIntent.putExtra(Intent.EXTRA_TEXT, appLink)
        }
        shareIntent.type = "text/plain"
        try {
            context.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            ClmLogger.log("EkoSettingsScreen shareApp | ${e.message ?: e.localizedMessage ?: "-"}")
        }
    }

    override fun setSelectedLang(languageCode: String) {
        // The presenter updates the member language only after the fragment's language change
        // completes.
        baseFragment.changeLanguage().subscribeBy(
            onComplete = {
                presenter.updateMemberLanguage(languageCode)
            }, onError = {
            }
        )
    }

    override fun revertLocalLanguage() {
        baseFragment.changeLanguageIfNeeded()
    }

    override fun recreateActivity() {
        val packageManager = baseFragment.activity?.packageManager
        val packageName = baseFragment.activity?.packageName
        // intentToRestart is null when the activity is detached or the package has no launch
        // intent.
        val intentToRestart = packageName?.let { packageManager?.getLaunchIntentForPackage(it) }
        // finishAffinity closes this task's activities, the launch activity is started again, and
        // exitProcess then ends the current process with status 0.
        baseFragment.activity?.finishAffinity()
        baseFragment.activity?.startActivity(intentToRestart)
        exitProcess(0)
    }

    private fun prepareSettings() {
        binding.rateApp.recordLabel.text = context.getString(R.string.labels_settings_rateUs)
        binding.rateApp.recordImage.setImageResource(R.drawable.ic_star_eko)
        binding.shareApp.recordLabel.text = context.getString(R.string.labels_settings_shareApp)
        binding.shareApp.recordImage.setImageResource(R.drawable.ic_share_eko)
        binding.tnc.settingsButtonTitle.text = context.getString(R.string.labels_settings_termsAndConditions)
        binding.gdpr.settingsButtonTitle.text = context.getString(R.string.labels_settings_gdpr)
        // Each toggle, including ones made by render, reports the new value to the presenter.
        binding.emailSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendPermissionEmail(isChecked)
            }
        binding.smsSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendPermissionSMS(isChecked)
            }
        // The SMS and e-mail switches are only usable while marketing consent is on
        binding.marketingInformationSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.sendPermissionMarketing(isChecked)
            binding.smsSwitch.isEnabled = isChecked
            binding.emailSwitch.isEnabled = isChecked
        }
    }
}
