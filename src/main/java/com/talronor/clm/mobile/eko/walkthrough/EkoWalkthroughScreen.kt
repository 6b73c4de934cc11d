/*
 * A ConstraintLayout view for the walkthrough. After inflation it binds its buttons, pager and
 * indicator, fills the pager with three text slides and links the indicator to it. While the
 * animation runs, a self-reposting runnable moves to the next slide every SLIDE_TIME_MS and wraps
 * back to the first. Button taps go to the presenter as Rx click streams, and the presenter drives
 * the screen back through render, setSelectedLang and the step and animation calls. inject must
 * run before anything touches presenter, and bindViews must assign every view field before the
 * rest of onFinishInflate reads them.
 */
package com.talronor.clm.mobile.eko.walkthrough

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenWalkthroughEkoBinding
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract
import com.talronor.clm.mobile.eko.util.component.EkoTabLayout
import com.talronor.clm.mobile.eko.util.style.EkoLabelStyles
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.walkthrough.util.WrapContentHeightViewPager
import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract
import io.reactivex.Observable

/**
 * eko's walkthrough (screen_walkthrough_eko): the intro slides with their indicator, which turn on
 * their own while the screen shows, the language button and the ways in.
 */
open class EkoWalkthroughScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), EkoSrbWalkthroughContract.EkoSrbWalkthroughView {

    /**
     * Assigned only by inject; reading it earlier throws, because it is lateinit.
     */
    override lateinit var presenter: EkoSrbWalkthroughContract.EkoSrbWalkthroughPresenter

    /**
     * Each view field is assigned only through setViews, reached from bindViews during
     * onFinishInflate; reading one before that throws.
     */
    protected lateinit var languageButton: CLMButton
    protected lateinit var visitAsGuest: CLMButton
    protected lateinit var loginButton: CLMButton
    protected lateinit var registerButton: CLMButton
    protected lateinit var skipButton: CLMButton
    protected lateinit var viewPager: WrapContentHeightViewPager
    protected lateinit var tabIndicator: EkoTabLayout

    /**
     * Three string resources. The list's size sets the page count, the wrap-around in goToNextStep
     * and the index in goToLastStep.
     */
    private val slides = listOf(R.string.labels_walkthrough_slide_1, R.string.labels_walkthrough_slide_2, R.string.labels_walkthrough_slide_3)
    /**
     * Runs the next step and then re-posts itself through startAnimation, so one startAnimation
     * keeps the slides turning every 4000 ms. Because it is a single held instance,
     * removeCallbacks in stopAnimation can find and cancel the pending post.
     */
    private val nextSlide = Runnable {
        goToNextStep()
        startAnimation()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must come first: the adapter and indicator lines below read viewPager and tabIndicator,
        // which are lateinit until bindViews runs.
        bindViews()
        viewPager.adapter = SlidesAdapter()
        // The adapter is set first, so the indicator is linked to a pager that already has its
        // three pages.
        tabIndicator.setupWithViewPager(viewPager)
    }

    /**
     * Reads the views of screen_walkthrough_eko by their binding ids. A subclass with another
     * layout overrides this and passes its own views to setViews.
     */
    protected open fun bindViews() = with(ScreenWalkthroughEkoBinding.bind(this)) {
        setViews(languageButton, visitAsGuest, walkthroughLoginButton, walkthroughRegisterButton, walkthroughSkipButton, walkthroughViewPager, walkthroughTabIndicator)
    }

    /**
     * The only place the seven fields are assigned. Five parameters share the CLMButton type, so
     * swapping arguments compiles but wires a click stream to the wrong button.
     */
    protected fun setViews(
        language: CLMButton, guest: CLMButton, login: CLMButton, register: CLMButton, skip: CLMButton,
        pager: WrapContentHeightViewPager, indicator: EkoTabLayout
    ) {
        languageButton = language
        visitAsGuest = guest
        loginButton = login
        registerButton = register
        skipButton = skip
        viewPager = pager
        tabIndicator = indicator
    }

    override fun inject(fragment: BaseFragment) {
        // The presenter factory is keyed by the pair of this view and its hosting fragment. It
        // asks for EkoWalkthroughPresenter and stores it as the srb presenter type, which that
        // interface extends.
        presenter = injector(context)
            .with(Pair<EkoSrbWalkthroughContract.EkoSrbWalkthroughView, Fragment>(this, fragment))
            .instance<EkoWalkthroughContract.EkoWalkthroughPresenter>()
    }

    override fun render(state: WalkthroughContract.WalkthroughViewState) {
        // A null code leaves the button's text as it is; a code such as "en" shows as "EN".
        state.selectedLanguageCode?.let { languageButton.text = it.uppercase() }
    }

    /** The language is in use: the activity is made again, so every text follows it. */
    override fun setSelectedLang(languageCode: String) {
        // the view model's last event reaches the screen made again too, which already shows the language
        if (languageButton.text.toString() == languageCode.uppercase()) return
        // The text is set before recreating, so a second call on this same view with the same code
        // returns early instead of recreating again.
        languageButton.text = languageCode.uppercase()
        recreateActivity()
    }

    override fun visitAsGuestPressed(): Observable<Any> = RxView.clicks(visitAsGuest)

    override fun loginPressed(): Observable<Any> = RxView.clicks(loginButton)

    override fun registerPressed(): Observable<Any> = RxView.clicks(registerButton)

    /**
     * Never emits, so anything the presenter hangs on re-enrolment never runs for this screen.
     */
    override fun reEnrollPressed(): Observable<Any> = Observable.never()

    override fun skipPressed(): Observable<Any> = RxView.clicks(skipButton)

    override fun changeLanguagePressed(): Observable<Any> = RxView.clicks(languageButton)

    override fun startAnimation() {
        // Schedules one slide change 4000 ms from now; nextSlide then schedules the following one.
        postDelayed(nextSlide, SLIDE_TIME_MS)
    }

    override fun stopAnimation() {
        // Cancels the pending post, which ends the loop because only a running nextSlide schedules
        // the next.
        removeCallbacks(nextSlide)
    }

    /**
     * When the context is not itself an Activity, for example a wrapper, the cast yields null and
     * nothing happens.
     */
    override fun recreateActivity() {
        (context as? Activity)?.recreate()
    }

    override fun goToNextStep() {
        // Wraps around: from the last page, index 2, (2 + 1) % 3 gives 0.
        viewPager.currentItem = (viewPager.currentItem + 1) % slides.size
    }

    override fun goToLastStep() {
        // With three slides this is index 2.
        viewPager.currentItem = slides.size - 1
    }

    private inner class SlidesAdapter : PagerAdapter() {
        /**
         * One page per slide string.
         */
        override fun getCount() = slides.size

        /**
         * Each page's key object is its own view, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            CLMLabel(container.context).apply {
                style = EkoLabelStyles.TITLE_2_BOLD_PRIMARY_TEXT
                setText(slides[position])
                container.addView(this)
            }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Undoes instantiateItem by removing the label that was returned as the key.
            container.removeView(item as View)
        }
    }

    companion object {
        /**
         * The delay between slides, in milliseconds; ENTRY is the navigation point for this
         * layout.
         */
        const val SLIDE_TIME_MS = 4000L
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_walkthrough_eko)
    }
}
