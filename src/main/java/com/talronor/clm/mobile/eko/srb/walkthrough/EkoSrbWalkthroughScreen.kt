/*
 * Adds a re-enrol button to eko's walkthrough. bindViews hands the shared walkthrough views to the
 * parent through setViews and keeps the extra button. inject swaps in the srb presenter.
 * reEnrollPressed exposes the button's clicks, so that presenter can react to them.
 */
package com.talronor.clm.mobile.eko.srb.walkthrough

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenWalkthroughSrbBinding
import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughScreen
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/** srb's walkthrough (screen_walkthrough_srb): eko's, with the re-enrol button. */
class EkoSrbWalkthroughScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EkoWalkthroughScreen(context, attrs, defStyleAttr) {

    private lateinit var reEnrollButton: CLMButton

    override fun bindViews() = with(ScreenWalkthroughSrbBinding.bind(this)) {
        // The arguments follow setViews' parameter order; swapping two would wire the wrong view.
        setViews(languageButton, visitAsGuest, walkthroughLoginButton, walkthroughRegisterButton, walkthroughSkipButton, walkthroughViewPager, walkthroughTabIndicator)
        reEnrollButton = walkthroughReEnrollButton
    }

    override fun inject(fragment: BaseFragment) {
        // Resolved as EkoSrbWalkthroughPresenter, keyed by the srb view type together with the
        // fragment.
        presenter = injector(context)
            .with(Pair<EkoSrbWalkthroughContract.EkoSrbWalkthroughView, Fragment>(this, fragment))
            .instance<EkoSrbWalkthroughPresenter>()
    }

    /**
     * Valid only after bindViews has set the button, since reEnrollButton is lateinit.
     */
    override fun reEnrollPressed(): Observable<Any> = RxView.clicks(reEnrollButton)

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_walkthrough_srb)
    }
}
