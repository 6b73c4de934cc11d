/*
 * Hosts the main screen on the shared base activity, inflating the main view binding and handing
 * its menu views to the base class. On creation it applies the theme before the base setup, styles
 * the status bar, asks the root presenter to load data and wires the menu image to open the
 * virtual card. It can also raise and restore screen brightness and show an indefinite in-app
 * update snackbar. It starts and closes a ReCaptcha client taken from the application's Kodein
 * injector.
 */
package com.talronor.clm.mobile.eko

import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.talronor.clm.mobile.eko.EkoArchitecture.EkoRootPresenter
import com.talronor.clm.mobile.eko.captcha.ReCaptchaProvider
import com.talronor.clm.mobile.eko.srb.databinding.ActivityMainBinding
import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImage
import com.talronor.clm.mobileapp.core.presentation.BaseActivity
import com.talronor.clm.mobileapp.core.presentation.menu.CLMMenuView
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.github.salomonbrys.kodein.KodeinAwareBase
import com.github.salomonbrys.kodein.instance
import com.google.android.material.snackbar.Snackbar

open class EkoActivity : BaseActivity() {

    /**
     * Stores the binding in the base class; mainBinder and menu cast it back, so they depend on
     * this having run first.
     */
    override fun initBinder() {
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
    }

    override val menu: CLMMenuView
        get() = mainBinder.menu

    open val menuImage: EkoBottomMenuImage
        get() = mainBinder.menuImage

    private val mainBinder: ActivityMainBinding
        get() = binding as ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the base setup and any views it inflates use
        // it.
        setTheme(R.style.CLMMobileTheme)
        super.onCreate(savedInstanceState)
        window.also {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = ContextCompat.getColor(
                this,
                R.color.background_color
            )
            // A light status bar appearance makes the system draw dark icons over the background
            // colour set above.
            WindowCompat.getInsetsController(it, it.decorView)?.isAppearanceLightStatusBars = true
        }
        (presenter as? EkoRootPresenter)?.loadData()

        initVirtualCardButton()
    }

    /**
     * This is open so subclasses can change what tapping the menu image does; by default it asks
     * the presenter, if it is an EkoRootPresenter, to show the virtual card.
     */
    open fun initVirtualCardButton() {
        (binding as ActivityMainBinding).menuImage.setOnDebouncedClickListener {
            (presenter as? EkoRootPresenter)?.showVirtualCard()
        }
    }

    fun setScreenFullBrightness() {
        // Reading the attributes, changing them and assigning them back is what makes the window
        // apply the new brightness.
        window?.attributes.also { attr ->
            attr?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        }.let {
            window?.attributes = it
        }
    }

    /**
     * Both callbacks given to the client call runChangeLanguageIfNeeded, so the language check
     * runs whichever one the provider invokes.
     */
    override fun initReCaptcha() {
        (application.injector() as KodeinAwareBase).instance<ReCaptchaProvider>().initializeRecaptchaClient(
            { runChangeLanguageIfNeeded() },
            { runChangeLanguageIfNeeded() }
        )
    }

    fun revertScreenFullBrightness() {
        // The system setting runs from 0 to 255 while the window expects 0 to 1, so 128 becomes
        // about 0.50. A missing setting falls back to -1, which gives a negative value that the
        // window treats as no override.
        val brightness = Settings.System.getInt(
            baseContext.contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            -1
        )
        window?.attributes.also { attr ->
            attr?.screenBrightness = brightness / 255f
        }.let {
            window?.attributes = it
        }
    }

    override fun showUpdateSnackbar() {
        val context = this
        val barSetup = Snackbar.make(mainBinder.mainRoot, R.string.labels_inAppUpdates_snackbarTitle, Snackbar.LENGTH_INDEFINITE)
        // The snackbar's view gets 60 dp of bottom padding, converted to pixels for its own
        // context.
        barSetup.view.setPadding(
            0,
            0,
            0,
            CLMResourcesResolver.convertDpToPx(60, barSetup.context)
        )
        // The action completes the pending update; the snackbar is indefinite, so it stays until
        // the action or another dismissal.
        barSetup.setAction(getString(R.string.labels_inAppUpdates_button)) {
            context.completeUpdate()
        }.also { action ->
            action.setActionTextColor(resources.getColor(R.color.success_color, null))
        }.show()
    }

    override fun onDestroy() {
        (application.injector() as KodeinAwareBase).instance<ReCaptchaProvider>().closeRecaptchaClient()
        super.onDestroy()
    }

}
