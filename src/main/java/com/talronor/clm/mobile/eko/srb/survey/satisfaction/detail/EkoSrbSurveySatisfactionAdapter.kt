/*
 * Builds one ViewPager page per survey question and writes each answer into the shared answers
 * request as the user interacts with it. The constructor inflates one answer view per question,
 * choosing the layout from the question's type code and whether it has answer choices.
 * instantiateItem puts that view into a fresh page wrapper and binds it with the handler for the
 * same type. Each handler first restores any stored answer, then registers a callback that calls
 * addAnswer and asks the listener to recheck required answers. Answer views are reused across
 * binds, so destroyItem detaches them, and the per-view subscription map and decoration set stop
 * work from piling up on repeated binds.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.PagerAdapter

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestion
import com.talronor.clm.mobile.eko.util.component.EkoEditText
import com.talronor.clm.mobile.eko.util.component.EkoRadioButton
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.CLMDatePickerDialog
import com.talronor.clm.mobileapp.core.presentation.CLMListView
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.core.util.components.CLMCheckBox
import com.talronor.clm.mobileapp.core.util.components.CLMCircleRating
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.components.CLMSpinnerView
import com.talronor.clm.mobileapp.core.util.components.resources.CLMResourcesResolver
import com.talronor.clm.mobileapp.core.util.components.styles.CLMDatePickerDialogStyle
import com.talronor.clm.mobileapp.core.util.components.styles.CLMRadioButtonStyle
import com.talronor.clm.mobileapp.core.util.view.HorizontalDividerItemDecoration
import com.github.salomonbrys.kodein.instance
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Calendar

/**
 * Pager adapter for one satisfaction survey: surveySatisfaction supplies the questions,
 * surveyRequest collects the answers, and listener is told to revalidate after page creation,
 * restores and every answer change.
 */
class EkoSrbSurveySatisfactionAdapter(
    private val context: Context,
    private val surveySatisfaction: SurveySatisfaction,
    private val surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
    internal val listener: AnswerCheckedListener
) : PagerAdapter() {

    /**
     * Formatter taken from the Kodein injector under a named binding. It converts between stored
     * date strings, display text and epoch milliseconds for the date and date-time questions.
     */
    private val dateFormatter: ClmDateFormatter = context.injector().instance("SURVEY_SEND_DATE_FORMATTER")
    /**
     * Text alignment shared by list radio buttons and multi-choice checkboxes, so their labels sit
     * at the end side of the view.
     */
    private val checkboxTextAligment: Int = View.TEXT_ALIGNMENT_VIEW_END

    /**
     * Answer views inflated once in init. The index equals the question position, and
     * instantiateItem and destroyItem rely on that alignment.
     */
    private var surveyViews: ArrayList<View> = ArrayList()

    /**
     * Current input subscription per reused answer view, replaced on every bind.
     */
    private val inputSubscriptions = HashMap<View, Disposable>()

    /**
     * Reused multi-choice list views that already carry their divider decoration.
     */
    private val decoratedLists = HashSet<View>()

    /**
     * Chooses one layout per question, in question order. Branch order matters: a "D" question
     * with choices skips the date branch and falls through to the answer-choices branch, which
     * gives it a radio group.
     */
    init {
        surveySatisfaction.detailedQuestions.forEach {
            surveyViews.add(
                when {
                    // Types "D" and "C" share the date layout, and both need an empty choice list.
                    // The binding step then sets up a date-only or a date-then-time picker.
                    it?.type == "D" && it.answerChoices.isEmpty() -> {
                        // date picker
                        LayoutInflater.from(this.context).inflate(R.layout.survey_date_item, null)
                    }
                    it?.type == "C" && it.answerChoices.isEmpty() -> {
                        //date picker
                        LayoutInflater.from(this.context).inflate(R.layout.survey_date_item, null)
                    }
                    // Type "L" is matched whether or not it has choices. The NPS display mode
                    // swaps the radio list for the circle rating layout.
                    it?.type == "L" -> {

                        if (it?.displayMode != "NPS") {
                            // radio button list
                            LayoutInflater.from(this.context).inflate(R.layout.survey_radio_group, null)
                        } else {
                            // NPS rating
                            LayoutInflater.from(this.context).inflate(R.layout.view_clm_rate, null)
                        }

                    }
                    it?.type == "I" && it.answerChoices.isEmpty() -> {
                        // short text item
                        LayoutInflater.from(this.context).inflate(R.layout.survey_short_text_item, null)
                    }
                    it?.type == "T" && it.answerChoices.isEmpty() -> {
                        // short text item
                        LayoutInflater.from(this.context).inflate(R.layout.survey_short_text_item, null)
                    }
                    it?.type == "R" && it.answerChoices.isEmpty() -> {
                        // short text item
                        LayoutInflater.from(this.context).inflate(R.layout.survey_short_text_item, null)
                    }
                    it?.type == "B" && it.answerChoices.isEmpty() -> {
                        // radio button list
                        LayoutInflater.from(this.context).inflate(R.layout.survey_radio_group, null)
                    }
                    it?.type == "M" -> {
                        // multi choice
                        LayoutInflater.from(this.context).inflate(R.layout.survey_simple_question_list, null)
                    }
                    it?.type == "S" && it.answerChoices.isEmpty() -> {
                        // short text item
                        LayoutInflater.from(this.context).inflate(R.layout.survey_short_text_item, null)
                    }
                    // Reached only by types not matched above that have choices, for example "I"
                    // with choices, which becomes a single-choice radio list.
                    it.answerChoices.isNotEmpty() -> {
                        //list with answers
                        LayoutInflater.from(this.context).inflate(R.layout.survey_radio_group, null)
                    }
                    else -> {
                        // A question with no known type and no choices gets an empty placeholder
                        // view. instantiateItem binds nothing to it.
                        View(this.context)
                    }
                }
            )
        }
    }

    /**
     * A page matches the key returned by instantiateItem, which is the page wrapper itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Lets callers trigger the required-answer check on demand, using the same questions and
     * answers as the per-answer callbacks.
     */
    fun checkIfIsAnswered() {
        listener.isAnswerCheckedAndRequired(surveySatisfaction.detailedQuestions, surveyRequest.answers)

    }

    /**
     * Looks the object up among the stored answer views and returns its index. When it is absent
     * it returns -100.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = surveyViews.indexOf(`object`)
        return if (index == -1)
            -100
        else
            index
    }

    /**
     * One page per question. This stays in step with surveyViews because init adds exactly one
     * view per question.
     */
    override fun getCount(): Int {
        return surveySatisfaction.detailedQuestions.size
    }

    /**
     * Inflates a new page wrapper on each call but reuses the answer view prepared in init for
     * this position. It sets the question text, hides the mandatory marker, binds the answer view,
     * then attaches it and adds the page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(R.layout.survey_adapter_view, container, false)

        // May be null in the type checks below. The branches use safe calls on the type only.
        var item = surveySatisfaction.detailedQuestions.get(position)

        val question: CLMLabel = itemView.findViewById<CLMLabel>(R.id.survey_question)
        question.setText(item?.question)

        val mandatory: CLMLabel = itemView.findViewById<CLMLabel>(R.id.survey_question_mandatory)
        mandatory.setVisibility(View.GONE)

        val answerLayout = itemView.findViewById<ConstraintLayout>(R.id.survey_answer_layout)

        // This view may already have been bound on an earlier visit to this page, which is why the
        // handlers dispose old subscriptions and clear old radio groups.
        val answerView = surveyViews.get(position)
        // Refreshes the required-answer state as soon as a page is created, before any user input.
        listener.isAnswerCheckedAndRequired(surveySatisfaction.detailedQuestions, surveyRequest.answers)

        // Must mirror the layout choice in init so each handler finds the view ids it expects. The
        // placeholder case matches no branch and is left unbound.
        when {
            item?.type == "D" && item.answerChoices.isEmpty() -> {
                // date picker
                logicDateQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)
            }
            item?.type == "L" -> {

                if (item?.displayMode != "NPS") {
                    // radio button list
                    logicListQuestion(item, surveySatisfaction.detailedQuestions, surveyRequest, answerView, surveyRequest.answers)
                } else {
                    // NPS rating
                    logicRateQuestion(item, surveySatisfaction.detailedQuestions, surveyRequest, answerView, surveyRequest.answers)
                }

            }
            item?.type == "I" && item.answerChoices.isEmpty() -> {
                // integer input
                logicIntegerQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)
            }
            item?.type == "T" && item.answerChoices.isEmpty() -> {
                // long text input
                logicLongQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)
            }
            item?.type == "R" && item.answerChoices.isEmpty() -> {
                // number input
                logicNumberQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)
            }
            item?.type == "B" && item.answerChoices.isEmpty() -> {
                // yes/no radio buttons
                logicBooleanQuestion(item, surveySatisfaction.detailedQuestions, surveyRequest, answerView, surveyRequest.answers)
            }
            item?.type == "M" -> {
                // multi choice
                logicMultiChoiceQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)
            }
            item?.type == "S" && item.answerChoices.isEmpty() -> {
                // short text item
                logicShortTextQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)
            }
            item?.type == "C" && item.answerChoices.isEmpty() -> {
                // date picker
                logicDateTimeQuestion(item, surveySatisfaction.detailedQuestions, answerView, surveyRequest, surveyRequest.answers)

            }
            // Same fall-through rule as in init: only typed branches with non-empty choices land
            // here.
            item.answerChoices.isNotEmpty() -> {
                // answers list
                logicListQuestionWithAnswers(item, surveySatisfaction.detailedQuestions, surveyRequest, answerView, surveyRequest.answers)
            }

        }

        val viewParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Attaching fails if the reused view still has a parent, so destroyItem must have detached
        // it from the previous wrapper.
        answerLayout.addView(answerView, viewParam)
        container.addView(itemView)
        return itemView
    }

    /**
     * Binds the date-only spinner. It shows any stored date, and a picker selection stores the
     * serialized date and updates the spinner with both the stored and the displayed form.
     */
    private fun logicDateQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val spinnerView = view.findViewById<CLMSpinnerView>(R.id.date)
        spinnerView.setText(context.resources.getString(R.string.labels_survey_chooseDate))
        spinnerView.setHintText(context.resources.getString(R.string.labels_survey_date_hint))

        // Starts at the current date and time, so the picker always opens on today even when an
        // answer is already stored.
        val calendar = Calendar.getInstance()
        val currentAnswer = surveyRequest.answers.find { e -> e.questionId == question.questionId }
        val answerDate = currentAnswer?.answerValue
        // The stored string is kept as the spinner's value, and its formatted version is shown as
        // the label.
        answerDate?.let {
            spinnerView.setSelectedValue(it, dateFormatter.parseAndFormatDate(answerDate))
        }

        listener.isAnswerCheckedAndRequired(questionList, answerList)
        // Holo light dialog theme for the picker window, also used by the date-time handler.
        val wrappedContext = ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog)
        // Only the date fields of the captured calendar change. The time of day stays at the time
        // this page was bound.
        val dateListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Replaces or adds this question's answer with the serialized date. There is no
                // answer id because a date is free input.
                surveyRequest.addAnswer(
                    question.questionId,
                    dateFormatter.parseAndSerializeDate(calendar.timeInMillis),
                    null,
                    false,
                    true
                )


                spinnerView.setSelectedValue(
                    dateFormatter.parseAndSerializeDate(calendar.timeInMillis),
                    dateFormatter.parseAndFormatDate(calendar.timeInMillis)
                )

                // Rechecked after every pick so the listener sees the new answer.
                listener.isAnswerCheckedAndRequired(questionList, answerList)
            }

        // The initial year, month and day are read now, when the page is bound, and not when the
        // dialog is opened.
        val dpd = CLMDatePickerDialog(
            wrappedContext,
            R.style.CLMDateDialog,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Hides the calendar grid, so only the spinner-style date fields appear.
        dpd.datePicker.calendarViewShown = false
        dpd.setStyle(CLMDatePickerDialogStyle.PRIMARY)

        // The dialog is built once per bind and shown again on every tap.
        spinnerView.setOnClickListener { dpd.show() }
    }

    /**
     * Two-step picker for type "C". A date selection opens the time dialog, and only the time
     * selection stores an answer. Both closures share one calendar, so the date picked in step one
     * is kept when the time is set.
     */
    private fun logicDateTimeQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val spinnerView = view.findViewById<CLMSpinnerView>(R.id.date)
        spinnerView.setText(context.resources.getString(R.string.labels_survey_chooseDate))

        val wrappedContext = ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog)
        // Shared by both dialogs. The date listener writes year, month and day into it, and the
        // time listener later adds the hour and minute.
        val calendar = Calendar.getInstance()
        val currentAnswer = surveyRequest.answers.find { e -> e.questionId == question.questionId }
        val answerDate = currentAnswer?.answerValue
        answerDate?.let {
            spinnerView.setSelectedValue(it, dateFormatter.parseAndFormatDateTime(answerDate))
        }

        listener.isAnswerCheckedAndRequired(questionList, answerList)
        // Seconds are forced to 0, so a pick at 14:05 is stored as 14:05:00 whatever the current
        // seconds are.
        val timePickerListener =
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // Without this, the stored value would keep the seconds from when the page was
                // bound.
                calendar.set(Calendar.SECOND, 0)

                surveyRequest.addAnswer(
                    question.questionId,
                    dateFormatter.parseAndSerializeDateTime(calendar.timeInMillis),
                    null,
                    false,
                    true
                )

                spinnerView.setSelectedValue(
                    dateFormatter.parseAndSerializeDateTime(calendar.timeInMillis),
                    dateFormatter.parseAndFormatDateTime(calendar.timeInMillis)
                )

                listener.isAnswerCheckedAndRequired(questionList, answerList)
            }

        val timePickerDialog = TimePickerDialog(
            wrappedContext,
            timePickerListener,
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        )
        // Gives the time dialog a rounded background. The date dialog gets its look from setStyle
        // instead.
        timePickerDialog.window?.setBackgroundDrawable(wrappedContext.resources.getDrawable(R.drawable.dialog_rounded))

        // Stores nothing by itself. Cancelling the following time dialog leaves the previous
        // answer unchanged.
        val dateListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // The time picker opens on the hour and minute read when the page was bound.
                timePickerDialog.show()
            }

        val dpd = CLMDatePickerDialog(
            wrappedContext,
            R.style.CLMDateDialog,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        dpd.datePicker.calendarViewShown = false

        dpd.setStyle(CLMDatePickerDialogStyle.PRIMARY)
        // Hides the spinner divider lines in the date step of the date-time flow.
        dpd.setAllDividerColor(R.color.transparent)

        spinnerView.setOnClickListener { dpd.show() }

    }

    /**
     * Builds a fresh RadioGroup on each bind with one button per answer choice, restores the
     * stored choice, and stores the choice's code and id when the selection changes.
     */
    @SuppressLint("ResourceType")
    private fun logicListQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        view: View,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val clmRadioButtonGroup =
            RadioGroup(context)

        clmRadioButtonGroup.setOrientation(LinearLayout.VERTICAL)
        // Dividers go between buttons and after the last one, but not before the first.
        clmRadioButtonGroup.dividerDrawable = context.getDrawable(R.drawable.divider_horizontal_eko)
        clmRadioButtonGroup.showDividers = RadioGroup.SHOW_DIVIDER_MIDDLE or RadioGroup.SHOW_DIVIDER_END

        // One params object shared by every button: 60dp tall, full width, with 16dp side margins.
        val viewParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            CLMResourcesResolver.convertDpToPx(60, context)
        )
        val mainMargin = CLMResourcesResolver.convertDpToPx(16, context)
        val verticalMargin = CLMResourcesResolver.convertDpToPx(16, context)
        viewParam.setMargins(mainMargin, 0, mainMargin, 0)


        // Runs zero times for an empty choice list, which leaves an empty group.
        for (i in 0..question.answerChoices.size - 1) {
            var radioButton = EkoRadioButton(context)

            radioButton.setStyle(CLMRadioButtonStyle.SECONDARY)
            // Right-to-left direction moves the radio circle to the other side of its label.
            radioButton.getRadioButton().setLayoutDirection(View.LAYOUT_DIRECTION_RTL)

            radioButton
                .getRadioButton()
                .setLayoutParams(viewParam)
            // The id encodes the choice index. For example, the third choice (index 2) gets id
            // 1002, and the change listener subtracts 1000 to find it again.
            radioButton.getRadioButton().setId(1000 + i)

            radioButton.getRadioButton().setText(question.answerChoices.get(i)?.answer)
            radioButton.setRadioButtonTextAligment(checkboxTextAligment)

            // The button comes from an EkoRadioButton wrapper and may already sit inside it.
            // Android throws if a view with a parent is added to another group, so it is detached
            // first.
            if (radioButton.getRadioButton().getParent() != null) {
                val viewGroup = radioButton.getRadioButton().getParent() as ViewGroup
                viewGroup.removeView(radioButton.getRadioButton())
            }

            clmRadioButtonGroup.addView(radioButton.getRadioButton())

        }

        // Matches by answerId, not by answerValue.
        val currentAnswer = surveyRequest.answers.find { e -> e.questionId == question.questionId }
        val idAnswer = currentAnswer?.answerId

        var index = 0

        // index is incremented before the test, so index - 1 is the choice position. A match on
        // the second choice gives index 2 and checks 1001.
        for (a in question.answerChoices) {
            index++
            if (idAnswer != null && a.id == idAnswer) {
                // Called before the change listener is set, so restoring a stored answer does not
                // write it again through addAnswer.
                clmRadioButtonGroup.check(1000 + (index - 1))
            }
        }

        // A NestedScrollView holds only one child, and the reused view still holds the group from
        // the previous bind, so it is cleared first.
        view.findViewById<NestedScrollView>(R.id.radioContent).removeAllViews()
        view.findViewById<NestedScrollView>(R.id.radioContent).addView(clmRadioButtonGroup)
        // i is the checked button id. Subtracting 1000 gives the choice position, and a missing
        // code is stored as an empty string.
        clmRadioButtonGroup.setOnCheckedChangeListener { _, i ->
            surveyRequest.addAnswer(
                question.questionId,
                question.answerChoices.get(i - 1000)?.code ?: "",
                question.answerChoices.get(i - 1000)?.id,
                false,
                true
            )
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Same build, restore and store steps as logicListQuestion. It is used for any question whose
     * type falls through to the answer-choices branch.
     */
    @SuppressLint("ResourceType")
    private fun logicListQuestionWithAnswers(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        view: View,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val clmRadioButtonGroup =
            RadioGroup(context)

        clmRadioButtonGroup.setOrientation(LinearLayout.VERTICAL)
        clmRadioButtonGroup.dividerDrawable = context.getDrawable(R.drawable.divider_horizontal_eko)
        clmRadioButtonGroup.showDividers = RadioGroup.SHOW_DIVIDER_MIDDLE or RadioGroup.SHOW_DIVIDER_END

        val viewParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            CLMResourcesResolver.convertDpToPx(60, context)

        )
        val mainMargin = CLMResourcesResolver.convertDpToPx(16, context)
        viewParam.setMargins(mainMargin, 0, mainMargin, 0)


        // Id scheme 1000 + index is the same as in logicListQuestion. The change listener below
        // depends on it.
        for (i in 0..question.answerChoices.size - 1) {
            var radioButton = EkoRadioButton(context)

            radioButton.setStyle(CLMRadioButtonStyle.SECONDARY)
            radioButton.getRadioButton().setLayoutDirection(View.LAYOUT_DIRECTION_RTL)

            radioButton
                .getRadioButton()
                .setLayoutParams(viewParam)
            radioButton.getRadioButton().setId(1000 + i)

            radioButton.getRadioButton().setText(question.answerChoices.get(i)?.answer)
            radioButton.setRadioButtonTextAligment(checkboxTextAligment)

            if (radioButton.getRadioButton().getParent() != null) {
                val viewGroup = radioButton.getRadioButton().getParent() as ViewGroup
                viewGroup.removeView(radioButton.getRadioButton())
            }

            clmRadioButtonGroup.addView(radioButton.getRadioButton())

        }

        // Restores by answerId match, checking button 1000 + position before any listener exists.
        val currentAnswer = surveyRequest.answers.find { e -> e.questionId == question.questionId }
        val idAnswer = currentAnswer?.answerId

        var index = 0

        for (a in question.answerChoices) {
            index++
            if (idAnswer != null && a.id == idAnswer) {
                clmRadioButtonGroup.check(1000 + (index - 1))
            }
        }

        view.findViewById<NestedScrollView>(R.id.radioContent).removeAllViews()
        view.findViewById<NestedScrollView>(R.id.radioContent).addView(clmRadioButtonGroup)
        // Maps the checked id back to a choice and stores its code and id, then revalidates.
        clmRadioButtonGroup.setOnCheckedChangeListener { _, i ->
            surveyRequest.addAnswer(
                question.questionId,
                question.answerChoices.get(i - 1000)?.code ?: "",
                question.answerChoices.get(i - 1000)?.id,
                false,
                true
            )
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Numeric keypad entry for type "I". Every text change stores the full current text as this
     * question's answer.
     */
    private fun logicIntegerQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val insertText = view.findViewById<EkoEditText>(com.talronor.clm.mobileapp.content.R.id.editText)
        insertText.renderTitle(R.string.labels_survey_enterTheNumber)
        insertText.setInputType(InputType.TYPE_CLASS_NUMBER)
        // The view is reused across binds. Disposing the old subscription stops an earlier bind
        // from also writing answers for the same field.
        inputSubscriptions.remove(view)?.dispose()
        // RxBinding's textChanges emits the current text on subscription, so binding stores the
        // field's present contents, even when empty, before the user types.
        inputSubscriptions[view] = insertText.inputText().subscribe {
            surveyRequest.addAnswer(
                question.questionId,
                it.toString(),
                null,
                false,
                true
            )
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Multi-line text entry for type "T". Every change stores the whole text as this question's
     * answer.
     */
    private fun logicLongQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val insertText = view.findViewById<EkoEditText>(com.talronor.clm.mobileapp.content.R.id.editText)
        insertText.renderTitle(R.string.labels_survey_enterTheText)
        insertText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        // The field grows from 4 lines up to 6 before it scrolls.
        insertText.editText.setMaxLines(6)
        insertText.editText.setMinLines(4)
        inputSubscriptions.remove(view)?.dispose()
        inputSubscriptions[view] = insertText.inputText().subscribe {
            surveyRequest.addAnswer(
                question.questionId,
                it.toString(),
                null,
                false,
                true
            )
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Numeric entry for type "R". It works like logicIntegerQuestion but also requests focus when
     * bound.
     */
    private fun logicNumberQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val insertText = view.findViewById<EkoEditText>(com.talronor.clm.mobileapp.content.R.id.editText)
        insertText.renderTitle(R.string.labels_survey_enterTheNumber)
        insertText.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Focus is requested on every bind of this page, including when the pager binds it ahead
        // of being shown.
        insertText.requestFocus()
        inputSubscriptions.remove(view)?.dispose()
        inputSubscriptions[view] = insertText.inputText().subscribe {
            surveyRequest.addAnswer(
                question.questionId,
                it.toString(),
                null,
                false,
                true
            )
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Plain text entry for type "S". It keeps the layout's default input type and stores every
     * text change.
     */
    private fun logicShortTextQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val insertText = view.findViewById<EkoEditText>(com.talronor.clm.mobileapp.content.R.id.editText)
        insertText.renderTitle(R.string.labels_survey_enterTheText)
        inputSubscriptions.remove(view)?.dispose()
        inputSubscriptions[view] = insertText.inputText().subscribe {
            surveyRequest.addAnswer(
                question.questionId,
                it.toString(),
                null,
                false,
                true
            )
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * NPS rating for type "L" in NPS display mode. The emitted rating is matched against the
     * choices' answer text, and the matching choice's id, turned into a string, is stored as the
     * value.
     */
    private fun logicRateQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        view: View,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val circleRating = view.findViewById<CLMCircleRating>(R.id.circleRating)
        inputSubscriptions.remove(view)?.dispose()
        // Replaces any subscription left from an earlier bind of this reused view.
        inputSubscriptions[view] = circleRating.rateChanged().subscribe {
            // If no choice text equals the emitted rating, nothing is stored, but the listener is
            // still called.
            question.answerChoices.forEach { answer ->
                if (answer.answer == it) {
                    surveyRequest.addAnswer(
                        question.questionId,
                        answer.id.toString(),
                        null,
                        false,
                        true
                    )
                }
            }
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Multi-choice for type "M": the list renders one checkbox row per choice through
     * CheckBoxesRenderable.
     */
    private fun logicMultiChoiceQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        view: View,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val surveyQuestionList: CLMListView = view.findViewById(R.id.surveyQuestionList)
        surveyQuestionList.setLayout(R.layout.survey_multichoice_item)
        // add returns false when this view was decorated on an earlier bind, so each list gets
        // only one divider decoration.
        if (decoratedLists.add(view)) surveyQuestionList.addItemDecoration(
            HorizontalDividerItemDecoration(
                context,
                resId = R.drawable.divider_horizontal_eko,
                isTransparent = false,
                skipLastItems = 0
            )
        )
        // Re-rendered on every bind, so the rows reflect the answers stored at that moment.
        surveyQuestionList.render(
            CheckBoxesRenderable(
                question.answerChoices.size,
                question,
                questionList,
                surveyRequest,
                listener,
                answerList
            )
        )
    }

    /**
     * Yes/no question for type "B", with two fixed buttons whose ids are 1000 (yes) and 1001 (no).
     * The stored value is "1" for yes and "0" for no.
     */
    private fun logicBooleanQuestion(
        question: SurveySatisfactionQuestion,
        questionList: List<SurveySatisfactionQuestion>,
        surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        view: View,
        answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) {
        val clmRadioButtonGroup =
            RadioGroup(context)

        clmRadioButtonGroup.setOrientation(LinearLayout.VERTICAL)
        clmRadioButtonGroup.dividerDrawable = context.getDrawable(R.drawable.divider_horizontal_eko)
        clmRadioButtonGroup.showDividers = RadioGroup.SHOW_DIVIDER_MIDDLE or RadioGroup.SHOW_DIVIDER_END

        val viewParam = LayoutParams(
            LayoutParams.MATCH_PARENT,
            CLMResourcesResolver.convertDpToPx(60, context)
        )

        val mainMargin = CLMResourcesResolver.convertDpToPx(16, context)

        viewParam.setMargins(mainMargin, 0, mainMargin, 0)

        // Always two buttons, whatever the question's choices contain.
        for (i in 0..1) {
            var radioButton = EkoRadioButton(context)
            radioButton.setStyle(CLMRadioButtonStyle.SECONDARY)

            // Uses the direction opposite to the locale's: an RTL locale gets LTR buttons, and any
            // other locale gets RTL. This keeps the circle on the side opposite the text's start.
            val direction: Int =
                TextUtils.getLayoutDirectionFromLocale(context.resources.configuration.locale)
            if (direction == View.LAYOUT_DIRECTION_RTL) {
                radioButton.getRadioButton().setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            } else {
                radioButton.getRadioButton().setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            }

            radioButton.getRadioButton()
                .setLayoutParams(viewParam)
            // 1000 is yes and 1001 is no. The restore step and the change listener depend on this
            // pairing.
            radioButton.getRadioButton().setId(1000 + i)

            when (i) {
                0 -> {
                    radioButton.getRadioButton()
                        .setText(view.context.resources.getString(R.string.labels_survey_action_yes))
                }
                1 -> {
                    radioButton.getRadioButton()
                        .setText(view.context.resources.getString(R.string.labels_survey_action_no))
                }
            }

            if (radioButton.getRadioButton().getParent() != null) {
                val viewGroup = radioButton.getRadioButton().getParent() as ViewGroup
                viewGroup.removeView(radioButton.getRadioButton())
            }

            clmRadioButtonGroup.addView(radioButton.getRadioButton())
        }

        val currentAnswer = surveyRequest.answers.find { e -> e.questionId == question.questionId }
        val answer = currentAnswer?.answerValue

        // Restores from answerValue. Any value other than "1" or "0" leaves both buttons
        // unchecked.
        if (answer == "1") {
            clmRadioButtonGroup.check(1000)
        } else if (answer == "0") {
            clmRadioButtonGroup.check(1001)
        }

        // Clears the single-child scroll view before adding this bind's group.
        view.findViewById<NestedScrollView>(com.talronor.clm.mobileapp.content.R.id.radioContent).removeAllViews()
        view.findViewById<NestedScrollView>(com.talronor.clm.mobileapp.content.R.id.radioContent).addView(clmRadioButtonGroup)
        // Any id other than 1000 or 1001 stores nothing, but revalidation still runs.
        clmRadioButtonGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                1000 -> {
                    surveyRequest.addAnswer(
                        question.questionId,
                        "1",
                        null,
                        false,
                        true
                    )
                }
                1001 -> {
                    surveyRequest.addAnswer(
                        question.questionId,
                        "0",
                        null,
                        false,
                        true
                    )
                }
            }
            listener.isAnswerCheckedAndRequired(questionList, answerList)
        }
    }

    /**
     * Called to remove the provided page from the container.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param obj       The same object that was returned by [.instantiateItem].
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        // Detaches the reused answer view from its wrapper's answer layout so the next
        // instantiateItem can attach it to a new wrapper.
        val viewGroup = surveyViews[position].getParent() as ViewGroup
        viewGroup.removeView(surveyViews[position])

        // The wrapper returned by instantiateItem is discarded. Only the answer view survives for
        // reuse.
        container.removeView(obj as View)
    }

    /**
     * Turns the edit field's text changes into Strings. The handlers subscribe to it and keep the
     * Disposable in inputSubscriptions.
     */
    private fun EkoEditText.inputText(): Observable<String> = RxTextView.textChanges(editText as TextView).map { it.toString() }

    /**
     * Row renderer for multi-choice questions, where size is the number of answer choices. It
     * holds the question and the shared answers request, and each row binding reads and writes the
     * stored answers.
     */
    inner class CheckBoxesRenderable(
        override var size: Int,
        private val question: SurveySatisfactionQuestion,
        private val questionList: List<SurveySatisfactionQuestion>,
        private val surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData,
        protected val listener: AnswerCheckedListener,
        private val answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>
    ) : Architecture.CLMListView.Renderable {
        /**
         * Rows are recycled, so each bind resets the checkbox, restores it from the stored
         * answers, and installs a new click handler for this position.
         */
        override fun bindView(view: View, position: Int) {
            listener.isAnswerCheckedAndRequired(questionList, answerList)

            view.findViewById<CLMCheckBox>(R.id.checkbox).setCheckboxTextAligment(checkboxTextAligment)
            view.findViewById<CLMCheckBox>(R.id.checkbox).checkbox.text = question.answerChoices[position]?.answer
            // Cleared first so a recycled row does not keep the checked state of the choice it
            // showed before.
            view
                .findViewById<CLMCheckBox>(R.id.checkbox).checkbox
                .isChecked = false

            // A question can hold several answers here. The box is checked when any stored answer
            // for this question has this choice's id.
            surveyRequest.answers.filter { it.questionId == question.questionId }.forEach {

                if (it.answerId == question.answerChoices[position]?.id) {

                    view
                        .findViewById<CLMCheckBox>(com.talronor.clm.mobileapp.content.R.id.checkbox).checkbox
                        .isChecked = true
                }

            }

            // Reads isChecked after the click has toggled it. The stored value is the choice's
            // answer text, and the fourth argument is true here, unlike the single-answer
            // handlers.
            view.findViewById<CLMCheckBox>(R.id.checkbox).checkbox.setOnClickListener {
                if ((it as CheckBox).isChecked) {
                    surveyRequest.addAnswer(
                        question.questionId,
                        question.answerChoices[position]?.answer,
                        question.answerChoices[position]?.id,
                        true,
                        true
                    )
                } else {
                    // Same call as above, but with the last argument false when the box has been
                    // unchecked.
                    surveyRequest.addAnswer(
                        question.questionId,
                        question.answerChoices[position]?.answer,
                        question.answerChoices[position]?.id,
                        true,
                        false
                    )
                }
                listener.isAnswerCheckedAndRequired(questionList, answerList)
            }
        }
    }
}
