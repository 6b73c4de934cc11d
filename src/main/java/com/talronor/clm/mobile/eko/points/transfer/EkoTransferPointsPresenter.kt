/*
 * Drives the two-step points transfer screen, where page 0 checks the entered points and phone
 * number and page 1 starts the transfer through the view model. Next-button clicks from the view
 * run through nextButtonClick. Each state change re-renders the whole view and then the pager's
 * current page. The success and error events that follow the transfer show a success bottom panel
 * or error dialogs, and the panel's button leaves through the router.
 */
package com.talronor.clm.mobile.eko.points.transfer

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoTransferPointSuccessResult
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoTransferPointsViewState
import com.talronor.clm.mobile.eko.util.EkoSuccessBottomPanel
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalyticsItemId
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.presentation.ErrorResult
import com.talronor.clm.mobileapp.core.presentation.SuccessResult
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlin.math.absoluteValue

class EkoTransferPointsPresenter(
    val view: EkoTransferPointsScreen,
    viewModel: EkoTransferPointsViewModel,
    val router: Architecture.Router,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = injector(view.context).instance()
) : BasePresenter<EkoTransferPointsViewState, EkoTransferPointsViewModel>(
    viewModel,
    uiEventHandler
), EkoSuccessBottomPanel.SuccessBottomPanelListener {

    /**
     * Hides the keyboard before handling each click; the subscription is added to disposables so
     * it is released with them.
     */
    init {
        view.nextButtonClicks()
            .subscribeBy(onNext = {
                view.hideKeyboard()
                nextButtonClick()
            })
            .addTo(disposables)
    }

    override fun onViewStateChanged(state: EkoTransferPointsViewState) {

        view.render(state)
        // Positions other than 0 and 1 get no page-specific rendering.
        renderPage(view.getCurrentItem(), state)
    }

    private fun nextButtonClick() {
        when (view.getCurrentItem()) {
            0 -> {
                // A zero count and a missing count each show an error dialog before the phone
                // number is checked. The pager advances only when points are set and the phone
                // number is non-empty, so 500 points with a null phone number stays on page 0
                // without any message.
                if (viewModel.state.points == 0L) {
                    showTransferPointsErrorDialog()
                } else if (viewModel.state.points == null) {
                    showTransferPointsMissingErrorDialog()
                } else if (viewModel.state.phoneNumber?.isNotEmpty() == true) {
                    goToNextPage()
                }
            }

            1 -> viewModel.transferPoints()
        }
    }

    private fun showTransferPointsErrorDialog() {
        navigator.showCLMDialog(  EkoOkDialog.getInstance(
            view.context.getString(R.string.labels_transfer_points_step1_points_error),
            view.context.getString(R.string.labels_transfer_points_step1_points_error_description)
        ), "EkoOkDialog")
    }

    private fun showTransferPointsMissingErrorDialog() {
        navigator.showCLMDialog(  EkoOkDialog.getInstance(
            view.context.getString(R.string.labels_transfer_points_step1_points_error),
            view.context.getString(R.string.labels_transfer_points_step1_points_error_description)
        ), "EkoOkDialog")
    }

    /**
     * Logs the screen and initialises the page from the current state, then renders it, so a newly
     * shown page is filled right away.
     */
    fun onPageSelected(position: Int) {
        initPage(position)
        renderPage(position, viewModel.getState())
    }

    private fun initPage(position: Int) {
        when (position) {
            0 -> {
                analytics.logScreenShowEvent(ClmAnalyticsItemId.TransferPointsStep1ListScreen::class.simpleName)
                view.initPage1(viewModel.getState())
            }

            1 -> {
                analytics.logScreenShowEvent(ClmAnalyticsItemId.TransferPointsStep2ListScreen::class.simpleName)
                view.initPage2(viewModel.getState())
            }
        }
    }

    private fun renderPage(position: Int, state: EkoTransferPointsViewState) {
        when (position) {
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

    fun setPhoneNumber(phoneNumber: String?) {
        viewModel.setPhoneNumber(phoneNumber)
    }

    fun setPoints(points: Long?) {
        viewModel.setPoints(points)
    }

    /**
     * Only the transfer's own result opens the success panel, and the points are shown as an
     * absolute value, so a result of -250 reads as 250. Passing this presenter as the listener
     * makes the panel button return to the previous screen.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        if (successResult is EkoTransferPointSuccessResult) {
            val successDescription = view.context.getString(
                R.string.labels_transfer_points_success_description,
                successResult.points.absoluteValue.toString(),
                viewModel.state.phoneNumber
            )
            navigator.showCLMDialog(
                EkoSuccessBottomPanel.getInstance(EkoSuccessBottomPanel.SuccessBottomPanelConfig(successDescription), this),
                "EkoSuccessBottomPanel"
            )
        } else {
            super.handleSuccessEvent(successResult)
        }
    }

    override fun handleErrorEvent(errorResult: ErrorResult) {
        when (val error = errorResult.cause) {
            is ApiError.ValidationError -> handleValidationError(error)
            else -> super.handleErrorEvent(errorResult)
        }
    }

    private fun handleValidationError(error: ApiError.ValidationError) {
        // A violation whose path starts with targetIdentifierNo, such as targetIdentifierNo.value,
        // shows the number error dialog; any other validation error falls back to the base
        // handling.
        if (isTargetIdentifierNoViolated(error)) {
            navigator.showCLMDialog(  EkoOkDialog.getInstance(
                view.context.getString(R.string.labels_common_error),
                view.context.getString(R.string.labels_transfer_points_number_error)
            ), "EkoErrorDialog")
        } else {
            super.handleErrorEvent(ErrorResult(error))
        }
    }

    private fun isTargetIdentifierNoViolated(error: ApiError.ValidationError): Boolean =
        error.violations?.any { it.path.startsWith("targetIdentifierNo") } == true

    override fun successBottomPanelButtonClicked() {
        router.previousScreen()
    }
}
