/*
 * Shows a bottom sheet for one satisfaction survey answer. When the view is created it inflates
 * the layout, gets a date formatter from the injector, highlights the stored answer and fills in
 * the linked transaction row. Taps on the transaction, satisfied and dissatisfied areas, and the
 * teardown of the view, are passed to the listener given to getInstance. The panel itself stores
 * no answer. getInstance sets the listener and config on the new instance, so both are in place
 * before onCreateView runs.
 */
package com.talronor.clm.mobile.eko.srb.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.BottomSheetSatisfactionBinding
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransaction
import com.talronor.clm.mobile.eko.srb.util.extension.getTransactionTypeImageResForSurvey
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.setOnDebouncedClickListener
import com.github.salomonbrys.kodein.instance
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EkoSrbSatisfactionBottomPanel : BottomSheetDialogFragment() {
    /**
     * A null surveySatisfaction leaves both answer areas grey and the transaction row unfilled.
     */
    data class SatisfactionBottomPanelConfig(
        var surveySatisfaction: SurveySatisfaction? = null
    )

    private var listener: SatisfactionBottomPanelListener? = null
    private var config = SatisfactionBottomPanelConfig()
    private lateinit var binding: BottomSheetSatisfactionBinding
    private lateinit var dateFormatter: ClmDateFormatter

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSatisfactionBinding.inflate(inflater, container, false)
        // The formatter is fetched by name from the Kodein injector of the view's context. It must
        // be assigned before init(), because renderTransactionView reads it.
        dateFormatter = injector(binding.root.context).instance("transactionDetailsDateFormatter")
        init()
        return binding.root
    }

    private fun init() {
        with(binding) {
            satisfactionCancelButton.setOnDebouncedClickListener { closeDialog() }

            // The answer is matched as a string. "1" or "true" marks satisfied, and "0" or "false"
            // marks dissatisfied. Any other value, or a null answer or survey, leaves both areas
            // grey. For example, answerValue "0" gives the dissatisfied layout the selected
            // background.
            when (config.surveySatisfaction?.answerValue) {
                "1", "true" -> {
                    satisfactionDissatisfiedLayout.background = ContextCompat.getDrawable(root.context, R.drawable.background_rounded_gray)
                    satisfactionSatisfiedLayout.background = ContextCompat.getDrawable(root.context, R.drawable.background_rounded_selected)
                }
                "0", "false" -> {
                    satisfactionDissatisfiedLayout.background = ContextCompat.getDrawable(root.context, R.drawable.background_rounded_selected)
                    satisfactionSatisfiedLayout.background = ContextCompat.getDrawable(root.context, R.drawable.background_rounded_gray)
                }
                else -> {
                    satisfactionDissatisfiedLayout.background = ContextCompat.getDrawable(root.context, R.drawable.background_rounded_gray)
                    satisfactionSatisfiedLayout.background = ContextCompat.getDrawable(root.context, R.drawable.background_rounded_gray)
                }
            }

            // The transaction row is only filled when the survey has a transaction. Its click
            // listener below is attached either way.
            config.surveySatisfaction?.transaction?.let { transaction ->
                renderTransactionView(transaction)
            }

            satisfactionTransaction.root.setOnDebouncedClickListener {
                listener?.transactionClicked()
            }

            satisfactionSatisfiedLayout.setOnDebouncedClickListener {
                listener?.satisfiedClicked()
            }

            satisfactionDissatisfiedLayout.setOnDebouncedClickListener {
                listener?.dissatisfiedClicked()
            }
        }
    }

    private fun renderTransactionView(transaction: SurveySatisfactionTransaction) {
        with(binding) {
            // processDate is shown through the injected formatter, not through a format chosen
            // here.
            satisfactionTransaction.transactionItemDate.setText(dateFormatter.formatDateTime(transaction.processDate))
            satisfactionTransaction.transactionItemImage.setImageResource(transaction.getTransactionTypeImageResForSurvey())
            satisfactionTransaction.transactionItemType.text = transaction.typeName
            satisfactionTransaction.transactionItemDescription.text = transaction.locationName
        }
    }

    private fun closeDialog() {
        this.dismiss()
    }

    override fun onDestroyView() {
        // Runs on every view teardown, not just after the cancel button's dismiss. The listener is
        // told before the superclass tears the view down.
        listener?.satisfactionBottomPanelClosed()
        super.onDestroyView()
    }

    companion object {
        fun getInstance(
            listener: SatisfactionBottomPanelListener,
            config: SatisfactionBottomPanelConfig = SatisfactionBottomPanelConfig()
        ): EkoSrbSatisfactionBottomPanel {
            // The listener and config are assigned directly on the new instance. An omitted config
            // falls back to an empty one, so nothing is highlighted.
            return EkoSrbSatisfactionBottomPanel().apply {
                this.listener = listener
                this.config = config
            }
        }
    }

    /**
     * Each method maps to one event in this panel: teardown, and taps on the transaction row, the
     * satisfied area and the dissatisfied area.
     */
    interface SatisfactionBottomPanelListener {
        fun satisfactionBottomPanelClosed()
        fun transactionClicked()
        fun satisfiedClicked()
        fun dissatisfiedClicked()
    }
}
