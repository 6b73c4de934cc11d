/*
 * Turns a tap on a survey row into the start dialog, and the dialog's Start into navigation to
 * that survey. The presenter subscribes to the view's clicks once, in init. The dialog holds only
 * a callback, so it hands back the choice to start without knowing the router or analytics.
 */
package com.talronor.clm.mobile.eko.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talronor.clm.mobile.eko.databinding.DialogSurveyBinding
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.content.survey.data.model.realm.Survey
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.domain.analytics.ClmAnalytics
import com.talronor.clm.mobileapp.core.presentation.BasePresenter
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import io.reactivex.rxkotlin.addTo

/**
 * The survey list: a tapped survey is offered in the start dialog; starting it opens the survey
 * (the router takes the survey's id).
 */
class EkoSurveyListPresenter(
    private val view: ContentContract.SurveyListView,
    private val router: Architecture.Router,
    private val analytics: ClmAnalytics,
    viewModel: ContentContract.SurveyListViewModel,
    uiEventHandler: Architecture.UiEventHandler,
    private val navigator: Architecture.Navigator<Architecture.Navigator.NavigationScreen>
) : BasePresenter<ContentContract.SurveyListViewState, ContentContract.SurveyListViewModel>(viewModel, uiEventHandler) {

    init {
        // A new dialog is shown per tap. Its callback captures the tapped survey, so Start opens
        // that one.
        view.surveyClicked().subscribe { survey ->
            navigator.showCLMDialog(SurveyStartDialog.getInstance(survey) { start(survey) })
        }.addTo(disposables)
    }

    private fun start(survey: Survey) {
        analytics.logButtonClickEvent("SurveyListScreen.startButton")
        // The router receives the survey's id as its argument.
        router.nextScreen(survey.id)
    }

    override fun onViewStateChanged(state: ContentContract.SurveyListViewState) = view.render(state)

    /** The start dialog (dialog_survey): the survey's name and description, Start and Cancel. */
    class SurveyStartDialog : DialogFragment() {
        // Set only by getInstance; without it the name and description labels get null text.
        private var survey: Survey? = null
        // A no-op by default, so a dialog built without getInstance only closes.
        private var onStartClicked: () -> Unit = {}

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = DialogSurveyBinding.inflate(inflater, container, false)
            binding.dialogSurveyName.text = survey?.name
            binding.dialogSurveyDescription.text = survey?.description
            // The dialog is dismissed before the callback runs, so it is already closing when
            // navigation starts.
            binding.dialogSurveyStartButton.setOnDebouncedClickListener { dismiss(); onStartClicked() }
            binding.dialogSurveyCancelButton.setOnDebouncedClickListener { dismiss() }
            return binding.root
        }

        companion object {
            fun getInstance(survey: Survey, onStart: () -> Unit) = SurveyStartDialog().apply {
                this.survey = survey
                this.onStartClicked = onStart
            }
        }
    }
}
