/*
 * Runs the two-step charity donation pager. Step 0 collects the points and the charity, and step 1
 * sends the donation through the view model. Clicks on the next button come in through the
 * subscription in init and branch on the current page. State changes re-render the whole screen
 * and then the visible page, while page changes log analytics and set the new page up first. A
 * success result opens a bottom panel with the donated amount and the charity name, and its button
 * returns to the previous screen.
 */
package com.talronor.clm.mobile.eko.srb.points.donation

import androidx.fragment.app.DialogFragment

import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoCharityDonationViewState
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoTransferPointSuccessResult
import com.talronor.clm.mobile.eko.points.donation.EkoCharityDonationViewModel
import com.talronor.clm.mobile.eko.points.transfer.EkoOkDialog
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlin.math.abs

class EkoSrbCharityDonationPresenter(
    val view: EkoSrbCharityDonationScreen,
    viewModel: EkoCharityDonationViewModel,
    val router: Architecture.Router,
    val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().instance()
) : BasePresenter<EkoCharityDonationViewState, EkoCharityDonationViewModel>(
    viewModel,
    uiEventHandler
), EkoSuccessBottomPanel.SuccessBottomPanelListener {

    /**
     * Wired in the constructor and tied to the base presenter's disposables, so the subscription
     * ends when they are cleared. The keyboard is hidden before the page logic runs.
     */
    init {
        view.nextButtonClicks()
            .subscribeBy {
                view.hideKeyboard()
                nextButtonClick()
            }
            .addTo(disposables)
    }

    /**
     * Only the visible page is refreshed here. The other page gets the current state when it is
     * selected, through onPageSelected.
     */
    override fun onViewStateChanged(state: EkoCharityDonationViewState) {
        view.render(state)
        renderPage(view.getCurrentItem(), state)
    }

    private fun nextButtonClick() {
        // On page 0 the points are checked first. A null value opens the missing-points dialog, 0
        // opens the points error dialog, and any other value, such as 250, moves to page 1.
        when (view.getCurrentItem()) {
            0 -> {
                val transferPoints = viewModel.state.points
                if (transferPoints == null) {
                    showTransferPointsMissingErrorDialog()
                } else if (transferPoints != 0L) {
                    goToNextPage()
                } else {
                    showTransferPointsErrorDialog()
                }
            }
            // On page 1 the donation starts. An EkoTransferPointSuccessResult is then shown by
            // handleSuccessEvent.
            1 -> viewModel.donatePoints()
        }
    }

    /**
     * The name is stored with the code because the success message later reads it as
     * selectedCharityOrganization.second.
     */
    fun setCharityOrganization(selectedItemCode: String, selectedItemName: String) {
        viewModel.setCharityOrganization(selectedItemCode, selectedItemName)
    }

    private fun showTransferPointsErrorDialog() {
        navigator.showCLMDialog(
            EkoOkDialog.getInstance(
                view.context.getString(R.string.labels_charity_donation_step1_points_error),
                view.context.getString(R.string.labels_charity_donation_step1_points_error_description)
            ) as DialogFragment, "EkoOkDialog"
        )
    }

    private fun showTransferPointsMissingErrorDialog() {
        navigator.showCLMDialog(
            EkoOkDialog.getInstance(
                view.context.getString(R.string.labels_charity_donation_step1_points_error),
                view.context.getString(R.string.labels_charity_donation_step1_points_error_description)
            ) as DialogFragment, "EkoOkDialog"
        )
    }

    /**
     * initPage runs before renderPage, so the page is set up from the state before its dynamic
     * parts are drawn.
     */
    fun onPageSelected(position: Int) {
        initPage(position)
        renderPage(position, viewModel.state)
    }

    /**
     * Logs the screen-show event under the class's simple name. Positions other than 0 and 1 do
     * nothing.
     */
    private fun initPage(position: Int) {
        when (position) {
            0 -> {
                analytics.logScreenShowEvent(
                    ClmAnalyticsItemId.TransferPointsStep1ListScreen::class.simpleName
                )
                view.initPage1(viewModel.state)
            }
            1 -> {
                analytics.logScreenShowEvent(
                    ClmAnalyticsItemId.TransferPointsStep2ListScreen::class.simpleName
                )
                view.initPage2(viewModel.state)
            }
        }
    }

    private fun renderPage(pageNumber: Int, state: EkoCharityDonationViewState) {
        when (pageNumber) {
            0 -> view.renderPage1(state)
            1 -> view.renderPage2(state)
        }
    }

    fun goToPreviousScreen() {
        router.previousScreen()
    }

    private fun goToNextPage() {
        view.goToNextPage()
    }

    /**
     * Null is accepted here, and a null value later opens the missing-points dialog when next is
     * pressed on page 0.
     */
    fun setPoints(points: Long?) {
        viewModel.setPoints(points)
    }

    /**
     * The points are passed through abs, so a result of -500 is shown as 500. Any other result
     * type goes to the base presenter's handling.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        when (successResult) {
            is EkoTransferPointSuccessResult -> {
                navigator.showCLMDialog(
                    EkoSuccessBottomPanel.getInstance(
                        EkoSuccessBottomPanel.SuccessBottomPanelConfig(
                            view.context.getString(
                                R.string.labels_charity_donation_success_description,
                                abs(successResult.points).toString(),
                                viewModel.state.selectedCharityOrganization.second
                            )
                        ),
                        this,
                    ) as DialogFragment,
                    "EkoSuccessBottomPanel"
                )
            }
            else -> super.handleSuccessEvent(successResult)
        }
    }

    /**
     * The panel's button leaves the donation screen the same way goToPreviousScreen does.
     */
    override fun successBottomPanelButtonClicked() {
        router.previousScreen()
    }
}
