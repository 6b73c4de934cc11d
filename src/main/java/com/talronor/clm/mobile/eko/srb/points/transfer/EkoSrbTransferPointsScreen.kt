/*
 * Runs a multi-page points-transfer flow as a custom Android view, with one ViewPager page for
 * entering a recipient phone (twice) and a points amount and one summarizing phone, points and
 * balances. The presenter is built in inject, which then wires the pager, so inject must run after
 * onFinishInflate has set binding. Field edits stream to the presenter through RxBinding
 * subscriptions kept in page1Disposables. The presenter drives the view back through
 * initPage1/renderPage1, initPage2/renderPage2 and render, and page lookups always go through the
 * adapter at the pager's current index.
 */
package com.talronor.clm.mobile.eko.srb.points.transfer

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.points.EkoPointsContract
import com.talronor.clm.mobile.eko.points.transfer.EkoTransferPointsViewModel
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenTransferPointsSrbBinding
import com.talronor.clm.mobile.eko.srb.points.EkoSrbPointsOperationsPagerAdapter
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobile.eko.util.validators.EkoRegexValidator
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.components.CLMButton
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.core.util.view.hide
import com.talronor.clm.mobileapp.core.util.view.show
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class EkoSrbTransferPointsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseView, Architecture.Screen<EkoSrbTransferPointsPresenter> {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_transfer_points_srb)
    }

    override lateinit var presenter: EkoSrbTransferPointsPresenter
    private lateinit var binding: ScreenTransferPointsSrbBinding
    /**
     * Kept for the life of the view, so setPhoneValidator builds at most one validator however
     * many times the pattern is delivered.
     */
    private var regexValidator: EkoRegexValidator? = null
    /**
     * Holds only the page 1 text subscriptions, so initPage1 can drop the previous set before
     * subscribing again.
     */
    private val page1Disposables = CompositeDisposable()

    /**
     * Its count sets the progress bar maximum, and its getViewById resolves the string ids of page
     * fields.
     */
    private var viewPagerAdapter = EkoSrbPointsOperationsPagerAdapter(context, "T")

    override fun inject(fragment: BaseFragment) {
        // Scoped to the fragment, so the same view model instance is returned for that fragment
        // owner while it lives.
        val viewModel = ViewModelProvider(fragment).get(EkoTransferPointsViewModel::class.java)
        val router = context.injector().instance<Architecture.Router>()
        val navigator = context.injector().instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        // The UI event handler is resolved with this view passed as the Architecture.CustomView
        // argument.
        presenter =
            EkoSrbTransferPointsPresenter(
                this, viewModel, router, navigator,
                context.injector().with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
            )

        // Must follow the presenter assignment, because initViewPager immediately calls
        // presenter.onPageSelected.
        initViewPager()
    }

    override fun init() {
        // Calls Architecture.Screen's own init explicitly rather than another supertype's, then
        // sets the toolbar title.
        super<Architecture.Screen>.init()
        binding.toolbar.setTitle(context.getString(R.string.labels_transfer_points_title))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Bound here because the child views exist only once inflation ends, and every other
        // member reads binding.
        binding = ScreenTransferPointsSrbBinding.bind(this)
    }

    private fun initViewPager() {
        binding.viewPager.apply {
            adapter = viewPagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    presenter.onPageSelected(position)
                }
            })
        }
        // The listener does not fire for the page already showing when it is added, so page 0 is
        // reported by hand.
        presenter.onPageSelected(0)
    }

    /**
     * Passes the pager's current index, so the result depends on which page is showing at the
     * moment of the call.
     */
    private fun getViewById(id: String) = viewPagerAdapter.getViewById(id, currentItem)

    val currentItem: Int get() = binding.viewPager.currentItem
    fun goToNextPage() {
        // Smooth-scrolls one page forward, and ViewPager clamps the index to the last page.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    /**
     * Steps back one page, and only on the first page hands control to the presenter to leave the
     * screen.
     */
    private fun onBackClicked() {
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        } else {
            presenter.goToPreviousScreen()
        }
    }

    /**
     * Progress is the 1-based step number passed in: initPage1 passes 1 and initPage2 passes 2, so
     * with a count of 2 the bar is half full on page 1 and full on page 2.
     */
    private fun setupProgressBar(position: Int) {
        binding.progress.apply {
            max = viewPagerAdapter.count
            progress = position
        }
    }

    fun initPage1(state: EkoPointsContract.EkoTransferPointsViewState) {
        setupProgressBar(1)
        // Clearing first stops a repeated initPage1 from stacking extra listeners that would call
        // the presenter twice per keystroke.
        page1Disposables.clear()

        binding.subTitle.setText(R.string.labels_transfer_points_points)
        binding.nextButton.setText(R.string.labels_transfer_points_points_button)
        (getViewById("transferPointsRecepientPhone") as EkoEditText).apply {
            // A null stored number shows an empty field.
            setValue(state.phoneNumber ?: "")
            state.phonePattern?.let { setPhoneValidator(it, this) }
            // RxBinding emits the current text on subscribe, so the presenter gets the prefilled
            // value at once, before any typing.
            RxTextView.textChanges(editText as TextView).map(CharSequence::toString)
                .subscribe { presenter.setPhoneNumber(it.toString()) }.let { page1Disposables.add(it) }
        }
        (getViewById("transferPointsRecepientRePhone") as EkoEditText).apply {
            setValue(state.phoneNumber ?: "")
            state.phonePattern?.let { setPhoneValidator(it, this) }
            RxTextView.textChanges(editText as TextView).map(CharSequence::toString)
                .subscribe { presenter.setRePhoneNumber(it.toString()) }.let { page1Disposables.add(it) }
        }
        (getViewById("transferPointsRecepientPoints") as EkoEditText).apply {
            RxTextView.textChanges(editText as TextView).map(CharSequence::toString).subscribe {
                // Text that is not a valid Long becomes null: "250" gives 250, while "", "12a" or
                // a value above Long.MAX_VALUE give null.
                presenter.setPoints(it.toLongOrNull())
            }.let { page1Disposables.add(it) }
        }
    }

    // The validator is created and attached only on the first call
    private fun setPhoneValidator(regexp: String, editText: EkoEditText) {
        if (regexValidator == null) {
            regexValidator = EkoRegexValidator(
                regexp,
                errorMessage = context.getString(R.string.labels_validation_phoneInvalid),
                digitsOnly = true
            ).also { it.attachTo(editText) }
        }
    }

    /**
     * Lets a phone pattern that arrives after initPage1 still produce the validator, which
     * setPhoneValidator creates at most once.
     */
    fun renderPage1(state: EkoPointsContract.EkoTransferPointsViewState) {
        (getViewById("transferPointsRecepientPhone") as EkoEditText).also { recepientPhoneEdit ->
            (getViewById("transferPointsRecepientRePhone") as EkoEditText).also { recepientRePhoneEdit ->
                state.phonePattern?.let {
                    setPhoneValidator(it, recepientPhoneEdit)
                    setPhoneValidator(it, recepientRePhoneEdit)
                }
            }
        }
    }

    /**
     * Marks the repeat-number field as failed and shows the invalid-phone message under it.
     */
    fun showWrongNumberInformation() {
        (getViewById("transferPointsRecepientRePhone") as EkoEditText).apply {
            setState(EkoEditText.ViewState.ERROR)
            setErrorText(this@EkoSrbTransferPointsScreen.context.getString(R.string.labels_validation_phoneInvalid))
        }
    }

    /**
     * Fills the summary labels with raw values, and renderPage2 later rewrites them with the
     * points suffix and balances.
     */
    fun initPage2(state: EkoPointsContract.EkoTransferPointsViewState) {
        setupProgressBar(2)

        binding.subTitle.setText(R.string.labels_transfer_points_summary)
        binding.nextButton.setText(R.string.labels_transfer_points_summary_button)

        (getViewById("transferPointsStep2PhoneNumber") as CLMLabel).setText(state.phoneNumber)
        (getViewById("transferPointsStep2Points") as CLMLabel).setText(state.points.toString())
    }

    fun renderPage2(state: EkoPointsContract.EkoTransferPointsViewState) {
        // Localized unit label appended to every amount on the summary page.
        val smilePoints = context.getString(R.string.labels_common_smile_points)

        (getViewById("transferPointsStep2PhoneNumber") as CLMLabel).setText(state.phoneNumber)
        (getViewById("transferPointsStep2Points") as CLMLabel).setText("${state.points} $smilePoints")
        (getViewById("transferPointsStep2CurrentBalance") as CLMLabel).setText(
            "${
                ClmTextUtils.getNumberFormattedString(
                    state.balance?.totalPointBalance,
                    useGrouping = true,
                    maxFractionDigits = 0
                )
            } $smilePoints"
        )
        (getViewById("transferPointsStep2AfterBalance") as CLMLabel).also {
            // The after-transfer balance is written only when points is set: a balance of 1200 and
            // points of 300 gives "900" plus the unit label, and with null points the label keeps
            // its earlier text.
            state.points?.let { p ->
                it.setText(
                    "${
                        ClmTextUtils.getNumberFormattedString(
                            state.balance?.totalPointBalance?.minus(p),
                            useGrouping = true,
                            maxFractionDigits = 0
                        )
                    } $smilePoints"
                )
            }
        }
    }

    /**
     * Runs on both pages, refreshing the header balance and showing or hiding the round progress
     * indicator from showProgress.
     */
    fun render(state: EkoPointsContract.EkoTransferPointsViewState) {
        binding.balanceValue.setText(
            ClmTextUtils.getNumberFormattedString(
                state.balance?.totalPointBalance,
                useGrouping = true,
                maxFractionDigits = 0
            )
        )
        if (state.showProgress) {
            binding.transferPointsRoundProgressBar.show()
        } else binding.transferPointsRoundProgressBar.hide()
    }

    private fun setButtonEnabled(button: CLMButton, enabled: Boolean) {
        if (enabled) button.setButtonEnabled() else button.setButtonDisabled()
    }

    fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so the keyboard closes whichever field on the screen
        // holds focus.
        inputMethodManager.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    /**
     * Next-button clicks go through the project's throttle operator before reaching the
     * presenter's subscriber.
     */
    fun nextButtonClicks(): Observable<Any> = RxView.clicks(binding.nextButton).throttle()

}
