/*
 * Presenter for a two-page points transfer flow, connecting the view's button clicks, page changes
 * and input setters to the view model. On page 0, a click validates the entered number and points
 * before moving to page 1. On page 1, a click asks the view model to transfer. Each view-state
 * change re-renders the view and the current page. A transfer success shows a bottom panel whose
 * button leaves the screen; validation errors on the target number show a dialog, and all other
 * results go to the base presenter.
 */
package com.talronor.clm.mobile.eko.srb.points.transfer

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.points.EkoPointsContract
import com.talronor.clm.mobile.eko.points.EkoPointsContract.EkoTransferPointsViewState
import com.talronor.clm.mobile.eko.points.transfer.EkoOkDialog
import com.talronor.clm.mobile.eko.points.transfer.EkoTransferPointsViewModel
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
import kotlin.math.abs

class EkoSrbTransferPointsPresenter(
    val view: EkoSrbTransferPointsScreen,
    viewModel: EkoTransferPointsViewModel,
    val router: Architecture.Router,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>,
    uiEventHandler: Architecture.UiEventHandler,
    private val analytics: ClmAnalytics = view.context.injector().instance()

) : BasePresenter<EkoTransferPointsViewState, EkoTransferPointsViewModel>(viewModel, uiEventHandler), EkoSuccessBottomPanel.SuccessBottomPanelListener {
    init {
        // The keyboard is hidden before the click is handled, and the subscription is added to
        // disposables so it is released along with the presenter's other subscriptions.
        view.nextButtonClicks()
            .subscribeBy(
                onNext = {
                    view.hideKeyboard()
                    nextButtonClick()
                }
            ).addTo(disposables)
    }

    /**
     * The repeated phone number is held only here, not in the view model state, so changing it
     * does not trigger a render.
     */
    private var rePhoneNumber: String? = null

    override fun onViewStateChanged(state: EkoTransferPointsViewState) {
        view.render(state = state)
        // Only the page at view.currentItem is re-rendered, not both pages.
        renderPage(viewSate = state, pageNumber = view.currentItem)
    }

    private fun nextButtonClick() {
        // The checks run in order and the first match wins: number mismatch, then zero points,
        // then null points, then a non-empty number. For example, matching numbers "123" and 0
        // points show the points error, while 5 points go to the next page. Matching empty numbers
        // do nothing, and positions other than 0 and 1 are ignored.
        when (view.currentItem) {
            0 -> {
                // If rePhoneNumber was never set, it is null, so any non-null phone number fails
                // this check.
                if (viewModel.state.phoneNumber != rePhoneNumber) {
                    showWrongNumberInformation()
                } else if (viewModel.state.points == 0L) {
                    showTransferPointsErrorDialog()
                } else if (viewModel.state.points == null) {
                    showTransferPointsMissingErrorDialog()
                } else if (viewModel.state.phoneNumber?.isNotEmpty() == true) {
                    goToNextPage()
                }
            }

            // On the second page the click confirms the transfer and makes no further checks.
            1 -> viewModel.transferPoints()
        }
    }

    private fun showWrongNumberInformation() {
        view.showWrongNumberInformation()
    }

    private fun showTransferPointsErrorDialog() {
        val title: String = view.context.getString(R.string.labels_transfer_points_step1_points_error)
        val description: String = view.context.getString(R.string.labels_transfer_points_step1_points_error_description)

        navigator.showCLMDialog((EkoOkDialog.getInstance(title, description)), "EkoOkDialog")
    }

    /**
     * This dialog uses the same title and description as the zero-points dialog, so null and zero
     * points look the same to the user.
     */
    private fun showTransferPointsMissingErrorDialog() {
        val title: String = view.context.getString(R.string.labels_transfer_points_step1_points_error)
        val description: String = view.context.getString(R.string.labels_transfer_points_step1_points_error_description)

        navigator.showCLMDialog((EkoOkDialog.getInstance(title, description)), "EkoOkDialog")
    }

    /**
     * The page is initialised before it is rendered, and each selection logs a screen-show event
     * again.
     */
    fun onPageSelected(position: Int) {
        initPage(position)
        renderPage(viewSate = viewModel.state, pageNumber = position)
    }

    private fun initPage(pageNumber: Int) {
        when (pageNumber) {
            0 -> {
                analytics.logScreenShowEvent(ClmAnalyticsItemId.TransferPointsStep1ListScreen::class.simpleName)
                view.initPage1(viewModel.state)
            }

            1 -> {
                analytics.logScreenShowEvent(ClmAnalyticsItemId.TransferPointsStep2ListScreen::class.simpleName)
                view.initPage2(viewModel.state)
            }
        }
    }

    /**
     * Positions other than 0 and 1 render nothing.
     */
    private fun renderPage(viewSate: EkoTransferPointsViewState, pageNumber: Int) {
        when (pageNumber) {
            0 -> view.renderPage1(viewSate)
            1 -> view.renderPage2(viewSate)
        }

    }

    fun goToPreviousScreen() {
        router.previousScreen()
    }

    private fun goToNextPage() {
        view.goToNextPage()
    }

    @Suppress("UNUSED")
    fun setPhoneNumber(phoneNumber: String) {
        viewModel.setPhoneNumber(phoneNumber)
    }

    @Suppress("UNUSED")
    fun setRePhoneNumber(phoneNumber: String?) {
        rePhoneNumber = phoneNumber
    }

    @Suppress("UNUSED")
    fun setPoints(points: Long?) {
        viewModel.setPoints(points)
    }

    /**
     * The success message uses the absolute point value, so -50 shows as "50", together with the
     * phone number from the current state. The presenter is passed as the panel listener so that
     * successBottomPanelButtonClicked is called.
     */
    override fun handleSuccessEvent(successResult: SuccessResult) {
        when (successResult) {
            is EkoPointsContract.EkoTransferPointSuccessResult -> navigator.showCLMDialog(
                EkoSuccessBottomPanel.getInstance(
                    EkoSuccessBottomPanel.SuccessBottomPanelConfig(
                        message = view.context.getString(
                            R.string.labels_transfer_points_success_description,
                            abs(successResult.points).toString(),
                            viewModel.state.phoneNumber
                        )
                    ), this@EkoSrbTransferPointsPresenter
                ), "EkoSuccessBottomPanel"
            )

            else -> super.handleSuccessEvent(successResult)
        }
    }

    override fun handleErrorEvent(errorResult: ErrorResult) {
        // Only validation errors are treated specially; every other cause goes straight to the
        // base handler.
        when (val cause = errorResult.cause) {
            is ApiError.ValidationError -> handleValidationError(cause)
            else -> super.handleErrorEvent(errorResult)
        }
    }

    private fun handleValidationError(error: ApiError.ValidationError) {
        when {
            isTargetIdentifierNoViolated(error) -> navigator.showCLMDialog(
                dialog = EkoOkDialog.getInstance(
                    name = view.context.getString(R.string.labels_common_error),
                    description = view.context.getString(R.string.labels_transfer_points_number_error)
                ),
                tag = "EkoErrorDialog"
            )

            else -> super.handleErrorEvent(ErrorResult(error))
        }
    }

    /**
     * Returns false when violations is null. Any violation whose path starts with
     * "targetIdentifierNo" matches.
     */
    private fun isTargetIdentifierNoViolated(error: ApiError.ValidationError): Boolean =
        error.violations?.any { it.path.startsWith("targetIdentifierNo") } ?: false

    /**
     * Confirming the success panel leaves the transfer screen.
     */
    override fun successBottomPanelButtonClicked() {
        router.previousScreen()
    }
}
