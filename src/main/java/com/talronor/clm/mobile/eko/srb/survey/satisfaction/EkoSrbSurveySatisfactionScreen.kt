/*
 * Shows one satisfaction survey answer and the transaction it belongs to, as a custom
 * ConstraintLayout driven by a presenter. The view gets its collaborators in inject and its view
 * binding in onFinishInflate. Both must run before render or any click stream is used, since those
 * read lateinit fields. The presenter pushes SurveySatisfactionViewState into render, which either
 * fills the main layout or shows the empty state. The presenter in turn subscribes to the
 * throttled click streams this view exposes.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenSurveySatisfactionSrbBinding
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransaction
import com.talronor.clm.mobile.eko.srb.util.extension.getTransactionTypeImageResForSurvey
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.throttle
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView

class EkoSrbSurveySatisfactionScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.Screen<EkoSrbSurveySatisfactionPresenter>, BaseView {

    /**
     * Set only in inject, so reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: EkoSrbSurveySatisfactionPresenter

    private lateinit var binding: ScreenSurveySatisfactionSrbBinding

    private lateinit var imageRenderer: ImageRenderer
    private lateinit var dateFormatter: ClmDateFormatter

    override fun inject(fragment: BaseFragment) {
        // ViewModelProvider(fragment) scopes the view model to the fragment, so the presenter gets
        // the same instance each time inject runs for that fragment.
        val viewModel = ViewModelProvider(fragment).get(EkoSrbSurveySatisfactionViewModel::class.java)
        val router = context.injector().instance<Architecture.Router>()
        val navigator = context.injector().instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        // The event handler is resolved with this view passed as the CustomView argument, tying it
        // to this screen.
        val uiEventHandler = context.injector().with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        presenter = EkoSrbSurveySatisfactionPresenter(this, viewModel, router, navigator, uiEventHandler)
        imageRenderer = context.injector().with(fragment as Fragment).instance()
        // The formatter is looked up by a named binding rather than by type alone.
        dateFormatter = context.injector().instance("transactionDetailsDateFormatter")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the already inflated children of this layout; every binding access in render
        // and the click methods depends on this having run.
        binding = ScreenSurveySatisfactionSrbBinding.bind(this)
    }

    fun render(state: SurveySatisfactionViewState) {
        // Becomes true only when both the survey and its transaction are non-null. For example, a
        // survey with a null transaction still styles the answer and button, but the main layout
        // it just made visible is then hidden again.
        var rendered = false
        state.surveySatisfaction?.let { surveySatisfaction ->
            binding.surveySatisfactionMainLayout.visibility = View.VISIBLE
            binding.surveySatisfactionEmptyStateView.visibility = View.GONE
            renderSatisfactionQuestion(surveySatisfaction)
            renderSurveysButton(surveySatisfaction)
            surveySatisfaction.transaction?.let { transaction ->
                rendered = true
                renderTransactionView(transaction)
            }
        }
        // Without a survey transaction the empty state is shown instead
        if (!rendered) {
            binding.surveySatisfactionMainLayout.visibility = View.GONE
            binding.surveySatisfactionEmptyStateView.visibility = View.VISIBLE
        }
    }

    private fun renderSatisfactionQuestion(survey: SurveySatisfaction) {
        // The answer arrives as a string, so numeric and boolean spellings are both accepted. Any
        // other value, such as "2" or null, leaves both options gray.
        when (survey.answerValue) {
            "0", "false" -> {
                binding.surveySatisfactionDissatisfiedLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.background_rounded_selected)
                binding.surveySatisfactionSatisfiedLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.background_rounded_gray)
            }
            "1", "true" -> {
                binding.surveySatisfactionDissatisfiedLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.background_rounded_gray)
                binding.surveySatisfactionSatisfiedLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.background_rounded_selected)
            }
            else -> {
                binding.surveySatisfactionDissatisfiedLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.background_rounded_gray)
                binding.surveySatisfactionSatisfiedLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.background_rounded_gray)
            }
        }
    }

    private fun renderSurveysButton(survey: SurveySatisfaction) {
        // Both conditions must hold. An answer of "1" with questionnaireId 0 hides the button, and
        // so does a null answer with any id.
        if (survey.answerValue != null && survey.questionnaireId != 0L) {
            binding.surveySatisfactionAdditionalButton.visibility = View.VISIBLE
        } else {
            binding.surveySatisfactionAdditionalButton.visibility = View.GONE
        }
    }

    private fun renderTransactionView(transaction: SurveySatisfactionTransaction) {
        // The process date goes through the injected named formatter rather than a local format.
        binding.surveySatisfactionTransaction.transactionItemDate.text =
            dateFormatter.formatDateTime(transaction.processDate)
        // The icon resource comes from an extension on the transaction that picks it for survey
        // display.
        binding.surveySatisfactionTransaction.transactionItemImage.setImageResource(transaction.getTransactionTypeImageResForSurvey())
        binding.surveySatisfactionTransaction.transactionItemType.text = transaction.typeName
        binding.surveySatisfactionTransaction.transactionItemDescription.text = transaction.locationName

    }

    /**
     * Each call builds a new click observable over the bound view and passes it through the shared
     * throttle extension; it needs binding to be set.
     */
    fun satisfiedPressed() = RxView.clicks(binding.surveySatisfactionSatisfiedLayout).throttle()
    fun dissatisfiedPressed() = RxView.clicks(binding.surveySatisfactionDissatisfiedLayout).throttle()
    fun transactionPressed() = RxView.clicks(binding.surveySatisfactionTransaction.root).throttle()
    fun additionalQuestionsPressed() = RxView.clicks(binding.surveySatisfactionAdditionalButton).throttle()


    companion object {
        // Navigation point keyed by this screen's layout resource, used by navigators to open it.
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_survey_satisfaction_srb)
    }
}
