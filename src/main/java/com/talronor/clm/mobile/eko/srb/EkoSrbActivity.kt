/*
 * Gives EkoActivity this app's theme, its ActivityMainBinding layout and the views taken from it.
 * initBinder stores the inflated binding in the inherited binding field; the menu getters, the
 * virtual-card button and the update snackbar all read it back by casting, so initBinder must run
 * before any of them.
 */
package com.talronor.clm.mobile.eko.srb

import android.os.Bundle
import com.talronor.clm.mobile.eko.EkoActivity
import com.talronor.clm.mobile.eko.EkoArchitecture
import com.talronor.clm.mobile.eko.srb.databinding.ActivityMainBinding
import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImage
import com.talronor.clm.mobileapp.core.presentation.menu.CLMMenuView
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.google.android.material.snackbar.Snackbar

open class EkoSrbActivity : EkoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate because Android applies a theme only to views
        // inflated after setTheme is called.
        setTheme(R.style.CLMMobileTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The cast throws if binding holds anything other than an ActivityMainBinding.
     */
    private val mainBinder: ActivityMainBinding
        get() = binding as ActivityMainBinding

    override fun initBinder() {
        val binding = ActivityMainBinding.inflate(layoutInflater)
        this.binding = binding
    }

    override val menu: CLMMenuView
        get() = mainBinder.menu
    override val menuImage: EkoBottomMenuImage
        get() = mainBinder.menuImage

    /**
     * A debounced tap on the menu image opens the virtual card only when presenter is an
     * EkoRootPresenter; otherwise the safe cast yields null and the tap does nothing.
     */
    override fun initVirtualCardButton() {
        (binding as ActivityMainBinding).menuImage.setOnDebouncedClickListener {
            (presenter as? EkoArchitecture.EkoRootPresenter)?.showVirtualCard()
        }
    }

    override fun showUpdateSnackbar() {
        // The snackbar stays until its action is tapped, which calls the inherited completeUpdate;
        // the title comes from this package's R, the button label from the eko module's R.
        Snackbar.make(mainBinder.mainRoot, R.string.labels_inAppUpdates_snackbarTitle, Snackbar.LENGTH_INDEFINITE).apply {
            view.setPadding(0,0,0, CLMResourcesResolver.convertDpToPx(60, context))
            setAction(getString(com.talronor.clm.mobile.eko.R.string.labels_inAppUpdates_button)) { completeUpdate() }
            setActionTextColor(resources.getColor(R.color.success_color, null))
            show()
        }
    }
}
