/*
 * Runs a two-step charity donation flow inside a ConstraintLayout: a ViewPager shows pages from
 * EkoSrbPointsOperationsPagerAdapter, the first for choosing an organization and a point amount,
 * the second for a summary. inject builds the presenter from the fragment's ViewModel and injected
 * dependencies, then wires the pager, so onFinishInflate must already have set binding. The
 * initPage and renderPage methods take an EkoCharityDonationViewState and find widgets by string
 * id on the page now shown, so each must run only while its page is current. User input goes back
 * to the presenter through setCharityOrganization, setPoints, onPageSelected and the throttled
 * stream from nextButtonClicks.
 */
package com.talronor.clm.mobile.eko.srb.points.donation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.points.EkoPointsContract
import com.talronor.clm.mobile.eko.points.donation.EkoCharityDonationViewModel
import com.talronor.clm.mobile.eko.srb.databinding.ScreenCharityDonationSrbBinding
import com.talronor.clm.mobile.eko.srb.points.EkoSrbPointsOperationsPagerAdapter
import com.talronor.clm.mobile.eko.util.DictionaryDialog
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.CLMSpinnerDialog
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.view.ClmTextUtils
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.talronor.clm.mobileapp.core.util.throttle
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.view.hide
import com.talronor.clm.mobileapp.core.util.view.show
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Serves as both the presenter's screen and a BaseView; the viewName, showSnackbar and showToast
 * overrides pass on to the default of one named supertype.
 */
class EkoSrbCharityDonationScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoSrbCharityDonationPresenter>, BaseView {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_charity_donation_srb)
    }

    private lateinit var binding: ScreenCharityDonationSrbBinding

    override fun inject(fragment: BaseFragment) {
        // The presenter must be assigned before initViewPager, because that method reports page 0
        // to it straight away; the ViewModel is scoped to the fragment through ViewModelProvider.
        presenter = EkoSrbCharityDonationPresenter(this, ViewModelProvider(fragment).get(EkoCharityDonationViewModel::class.java),
                context.injector().instance(), context.injector().instance(), context.injector().with(this as Architecture.CustomView).instance())
        initViewPager()
    }

    override lateinit var presenter: EkoSrbCharityDonationPresenter

    /**
     * Its page count also sets the progress bar maximum.
     */
    private val viewPagerAdapter = EkoSrbPointsOperationsPagerAdapter(context, "C")

    /**
     * Holds the text-change subscription for the points field, so a second initPage1 call can
     * dispose of the old one instead of adding another subscriber.
     */
    private var pointsDisposable: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other method reads binding, so calling any of them before inflation finishes fails
        // on the uninitialized lateinit.
        binding = ScreenCharityDonationSrbBinding.bind(this)
    }

    override fun init() {
        super<Architecture.Screen>.init()
        binding.toolbar.setTitle(context.getString(R.string.labels_charity_donation_title))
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
        // Setting the adapter does not fire onPageSelected for the first page, so page 0 is
        // reported here by hand.
        presenter.onPageSelected(0)
    }

    private fun getViewById(id: String): View? {
        // The lookup is scoped to the current pager item, and callers cast the result with a
        // non-null as, so each id they pass must exist on the page now shown.
        return viewPagerAdapter.getViewById(id, getCurrentItem())
    }

    fun getCurrentItem() : Int {
        return binding.viewPager.currentItem
    }

    fun goToNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    private fun onBackClicked() {
        // Back goes one page at a time, and only from the first page does it leave the screen
        // through the presenter.
        if(binding.viewPager.currentItem != 0)
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
        else
            presenter.goToPreviousScreen()
    }

    private fun setupProgressBar(step: Int){
        // The maximum is the page count and step counts from 1; with two pages, step 1 fills half
        // the bar and step 2 fills all of it.
        binding.progress.max = viewPagerAdapter.getCount()
        binding.progress.setProgress(step)
    }

    @SuppressLint("SetTextI18n")
    fun initPage1(state: EkoPointsContract.EkoCharityDonationViewState) {
        setupProgressBar(1)
        binding.subTitle.setText(R.string.labels_charity_donation_points)
        binding.nextButton.setText(R.string.labels_charity_donation_points_button)
        // An empty organization code means none is picked yet, so the button stays disabled until
        // the spinner listener below enables it.
        if(state.selectedCharityOrganization.first.isEmpty())
            binding.nextButton.setButtonDisabled()

        // organization picked in the dialog -> store it and enable the next button
        (getViewById("charityDonationOrganizationSpinner") as CLMSpinnerView).setOnCLMSpinnerDialogListener(object:
            CLMSpinnerDialog.OnCLMSpinnerDialogListener {
            override fun onItemSelected(
                selectedItemCode: String,
                selectedItemName: String,
                selectedItemImage: String?
            ) {
                presenter.setCharityOrganization(selectedItemCode, selectedItemName)
                binding.nextButton.setButtonEnabled()
            }
        })

        // EkoEditText listener for points to spend
        (getViewById("charityDonationPoints") as EkoEditText).apply {
            // Disposing first leaves only one subscription on the field, even if this page is set
            // up again.
            pointsDisposable?.dispose()
            pointsDisposable = RxTextView.textChanges(editText)
                    .map { it.toString() }
                    .subscribe { presenter.setPoints(it.toLongOrNull()) }
            // The IME action moves focus to the toolbar, which takes it off the field, and then
            // closes the keyboard.
            setOnImeClick {
                requestToolbarFocus()
                hideKeyboard()
            }
        }
    }

    fun renderPage1(state: EkoPointsContract.EkoCharityDonationViewState) {
        // A valid amount clears the error text; otherwise the field switches to its ERROR state.
        if(state.isValidPointsToTransfer)
            (getViewById("charityDonationPoints") as EkoEditText).setErrorText("")
        else
            (getViewById("charityDonationPoints") as EkoEditText).setState(EkoEditText.ViewState.ERROR)
        (getViewById("charityDonationOrganizationSpinner") as CLMSpinnerView).apply {
            // The handler is replaced on each render, so the dialog always lists the organizations
            // from the latest state.
            setOnDebouncedClickListener {
                presenter.navigator.showCLMDialog(DictionaryDialog.getInstance(this, DictionaryDialog.DictionaryDialogConfig(state.charityOrganizations,
                        context.getString(R.string.labels_charity_donation_step1_organization_name), null)),
                        "charityOrganizationsDialog", true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initPage2(state: EkoPointsContract.EkoCharityDonationViewState) {
        // Step 2 of the progress bar; the labels set here are filled again with units by
        // renderPage2.
        setupProgressBar(2)
        binding.subTitle.setText(R.string.labels_charity_donation_summary)
        binding.nextButton.setText(R.string.labels_charity_donation_summary_button)
        (getViewById("charityDonationStep2Charity") as CLMLabel).setText(state.selectedCharityOrganization.second)
        (getViewById("charityDonationStep2Points") as CLMLabel).setText(state.points.toString())
    }

    fun renderPage2(state: EkoPointsContract.EkoCharityDonationViewState) {
        (getViewById("charityDonationStep2Charity") as CLMLabel).setText(state.selectedCharityOrganization.second)
        (getViewById("charityDonationStep2Points") as CLMLabel).setText("${state.points} ${context.getString(R.string.labels_common_smile_points)}")
        (getViewById("charityDonationStep2CurrentBalance") as CLMLabel).setText("${ClmTextUtils.getNumberFormattedString(state.balance?.totalPointBalance)} ${context.getString(R.string.labels_common_smile_points)}")
        (getViewById("charityDonationStep2AfterBalance") as CLMLabel).apply {
            // The after-donation balance is written only when points is set; with a balance of
            // 1000 and 250 points it shows 750, and a null balance passes null to the formatter.
            state.points?.let { points ->
                setText("${ClmTextUtils.getNumberFormattedString(state.balance?.run { totalPointBalance - points })} ${context.getString(R.string.labels_common_smile_points)}")
            }
        }
    }

    fun render(state: EkoPointsContract.EkoCharityDonationViewState) {
        // The header balance updates on every render, and the round progress bar is shown only
        // while showProgress is true.
        binding.balanceValue.text = ClmTextUtils.getNumberFormattedString(state.balance?.totalPointBalance)
        if (state.showProgress) binding.charityDonationRoundProgressBar.show() else binding.charityDonationRoundProgressBar.hide()
    }

    /**
     * Uses the root view's window token, so the keyboard closes whichever field has focus.
     */
    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(rootView.windowToken, /*flags*/ 0)
    }

    private fun requestToolbarFocus() {
        binding.toolbar.requestFocus()
    }

    override fun viewName(): String
        = super<Architecture.Screen>.viewName()

    override fun showSnackbar(message: String, view: View)
        = super<BaseView>.showSnackbar(message, view)

    override fun showSnackbar(messageId: Int, view: View)
        = super<BaseView>.showSnackbar(messageId, view)

    override fun showToast(message: String)
        = super<BaseView>.showToast(message)

    /**
     * throttle() limits rapid repeat taps before subscribers, such as the presenter, see them.
     */
    fun nextButtonClicks(): Observable<Any> = RxView.clicks(binding.nextButton).throttle()

}
