/*
 * A paged satisfaction-survey screen: it shows one question per ViewPager page, tracks progress in
 * a loader and a counter label, and lets the presenter drive it through the next, back and toolbar
 * cancel clicks. The presenter is built in inject, so inject must run before the cancel button or
 * any presenter call is used, and the binding exists only after onFinishInflate. On the first
 * render with questions, render builds the adapter and one page listener that reads the state
 * passed to that render. That listener and goToBackPage share the isBack flag, so stepping back
 * past an unanswered required question is not blocked by the listener's own check.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import com.talronor.clm.mobile.eko.srb.R
import com.talronor.clm.mobile.eko.srb.databinding.ScreenSurveySatisfactionDetailsSrbBinding
import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestion
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.content.survey.data.model.realm.SurveyAnswer
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.injector
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.realm.RealmList

class EkoSrbSurveySatisfactionDetailsScreen @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attributeSet, defStyleAttr), Architecture.Screen<EkoSrbSurveySatisfactionDetailsPresenter>, BaseView, AnswerCheckedListener {

    /**
     * Set in onFinishInflate; any member that touches the views before inflation throws, because
     * the property is lateinit.
     */
    private lateinit var binding: ScreenSurveySatisfactionDetailsSrbBinding

    /**
     * Cleared only inside onPageSelected, after the required-answer check has been skipped.
     */
    var isBack: Boolean = false

    override lateinit var presenter: EkoSrbSurveySatisfactionDetailsPresenter

    lateinit var surveyAdapter: EkoSrbSurveySatisfactionAdapter

    /**
     * Both are assigned in render only when no choice question is empty, so reading them before
     * such a render throws.
     */
    lateinit var surveyRequest: EkoSrbDedicatedContract.SatisfactionSurveyAnswersData
    lateinit var survey: SurveySatisfaction
    /**
     * Limits adapter creation and listener registration to one render, so later renders never add
     * a second page listener.
     */
    var isFirstRender = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenSurveySatisfactionDetailsSrbBinding.bind(this)
        // The keyboard is hidden before the presenter reacts, so it does not stay open over
        // whatever the cancel leads to.
        binding.toolbar.setOnRightCustomButtonClick {
            hideKeyboard()
            presenter.cancelPressed()
        }
        binding.toolbar.hideBackButton()
        binding.toolbar.setRightCustomButton(R.string.labels_survey_action_cancel)
    }

    override fun isAnswerCheckedAndRequired(questionList: List<SurveySatisfactionQuestion>, answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>) {
        // The current pager position is used as an index into questionList, so both must list
        // questions in the same order.
        if (questionList[binding.viewPager.currentItem].required == true) {
            // Without a matching answer entry, or with an entry whose answerValue is null, the
            // next button is disabled; optional questions always enable it.
            val currentAnswer = getAnswerForRequired(questionList[binding.viewPager.currentItem].questionId, answerList)?.answerValue
            if (currentAnswer != null) {
                binding.nextButton.setButtonEnabled()
            } else {
                binding.nextButton.setButtonDisabled()
            }
        } else {
            binding.nextButton.setButtonEnabled()
        }
    }

    fun goToNextPageOrFinishSurvey() {
        hideKeyboard()
        // This is the page count, not an index. With 5 pages, currentItem 4 gives 4 + 1 == 5, so
        // completion is checked; at currentItem 2 the pager moves to 3.
        val lastItemIndex = surveyAdapter.count
        if (lastItemIndex == binding.viewPager.currentItem + 1) {
            presenter.onCheckSurveyCompleted()
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    fun goToBackPage() {
        hideKeyboard()
        // Set before the page change, so the onPageSelected that the step back itself calls skips the
        // required-answer check once and then clears the flag.
        isBack = true
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        surveyAdapter.checkIfIsAnswered()
    }

    fun clickBackPressed(): Observable<Any> {
        return RxView.clicks(binding.backButton)
    }

    fun clickNextPressed(): Observable<Any> {
        return RxView.clicks(binding.nextButton)
    }

    fun render(state: SurveySatisfactionDetailsViewState) {
        // The first render that has questions takes this branch once; the else-if below handles a
        // survey with an empty question list.
        if (state.survey != null && state.survey!!.detailedQuestions.isNotEmpty() && isFirstRender) {
            binding.toolbar.setTitle(R.string.labels_survey_satisfaction_details_title)
            binding.loader.visibility = View.VISIBLE
            binding.nextButton.text = resources.getText(R.string.labels_survey_action_next)
            isFirstRender = false

            // A choice question without any answer choices cannot be answered
            var surveyOptionEmpty = false
            // One choice question with no choices is enough to hide both navigation buttons for
            // the whole survey.
            state.survey?.detailedQuestions!!.forEach { surveyOption ->
                if (surveyOption.type == "M" || surveyOption.type == "L") {
                    if (surveyOption.answerChoices.size == 0) {
                        surveyOptionEmpty = true
                    }
                }
            }
            if (surveyOptionEmpty) {
                binding.backButton.visibility = View.GONE
                binding.nextButton.visibility = View.GONE
                // The flag lives on the state, so a repeated render with the same state does not
                // open the dialog twice.
                if (!state.isShowDialogEmpty) {
                    presenter.showDialogEmptyQuestion()
                    state.isShowDialogEmpty = true
                }

            } else {
                with(binding) {
                    // Loader progress is 1-based: page 0 shows progress 1 of max.
                    loader.max = state.survey?.detailedQuestions!!.size
                }
                this.survey = state.survey!!
                surveyRequest = state.surveyRequest

                initAdapter(state.survey!!, state)

                with(binding) {
                    viewPager.adapter = surveyAdapter
                    loader.progress = viewPager.currentItem + 1
                }

                with(binding) {
                    backButton.visibility = View.GONE
                    nextButton.visibility = View.VISIBLE

                    // Only the first page sets the counter here; every later page gets it from
                    // onPageSelected.
                    if (viewPager.currentItem == 0) {
                        questionCounterLabel.text = resources.getString(R.string.labels_survey_question_format, viewPager.currentItem + 1, state.survey?.detailedQuestions!!.size)
                    }
                    // With a single question, 0 + 1 >= 1 holds, so the first page already says
                    // send.
                    if ((viewPager.currentItem + 1) >= loader.max) {
                        nextButton.text = resources.getText(R.string.labels_survey_action_send)
                        loaderOneQuestion()
                    }
                }

                binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    // Captures the state of the render that registered it and reads its answers on
                    // every page change.
                    override fun onPageSelected(position: Int) {
                        binding.nextButton.text = resources.getText(R.string.labels_survey_action_next)
                        // Go back when the previous page has a required question without an answer
                        if (position - 1 >= 0) {
                            // Going forward, position - 1 is the page just left. Moving from page
                            // 2 to 3 with question 2 required and unanswered calls goToBackPage,
                            // which sets isBack and returns to 2; that reselection skips this
                            // check and clears the flag.
                            val question = state.survey?.detailedQuestions!![position - 1]
                            if (question.required == true) {
                                // A missing answer entry and a null answerValue both become "", so
                                // both count as unanswered.
                                val result = state.surveyRequest.answers.find { it.questionId == question.questionId }?.answerValue ?: ""
                                if (result == "" && !isBack) {
                                    goToBackPage()
                                    if (position == 0) {
                                        binding.backButton.visibility = View.GONE
                                        return
                                    } else {
                                        binding.backButton.visibility = View.VISIBLE
                                        return
                                    }
                                }
                            }
                        }
                        isBack = false
                        with(binding) {
                            loader.progress = viewPager.currentItem + 1
                            questionCounterLabel.text = resources.getString(R.string.labels_survey_question_format, viewPager.currentItem + 1, state.survey?.detailedQuestions!!.size)
                        }
                        // On the last page, the next button says send and its enabled state is
                        // checked again against the last question.
                        if (position + 1 == binding.loader.max) {
                            binding.nextButton.text = resources.getText(R.string.labels_survey_action_send)
                            isAnswerCheckedAndRequired(state.survey?.detailedQuestions!!, state.surveyRequest.answers)
                            loaderOneQuestion()
                        } else {
                            binding.backButton.visibility = View.VISIBLE
                        }

                        // This decides back-button visibility last, so it overrides the else
                        // branch above.
                        if (position == 0) {
                            binding.backButton.visibility = View.GONE
                        } else {
                            binding.backButton.visibility = View.VISIBLE
                        }
                    }

                })
            }
        } else if (state.survey != null && state.survey?.detailedQuestions?.size == 0) {
            // A survey with no questions hides both buttons and asks the presenter for the
            // empty-question dialog once per state.
            binding.backButton.visibility = View.GONE
            binding.nextButton.visibility = View.GONE
            if (!state.isShowDialogEmpty) {
                presenter.showDialogEmptyQuestion()
                state.isShowDialogEmpty = true
            }
        }

    }

    private fun initAdapter(survey: SurveySatisfaction, state: SurveySatisfactionDetailsViewState) {
        surveyAdapter = EkoSrbSurveySatisfactionAdapter(context, survey, state.surveyRequest, this)
    }

    fun loaderOneQuestion() {
        // Only acts when max is 0: the loader is hidden and its max and progress both become 1.
        if (binding.loader.max == 0) {
            binding.loader.visibility = View.INVISIBLE
            binding.loader.max = binding.loader.max + 1
            binding.loader.progress = binding.loader.max
        }
    }

    /**
     * Builds one SurveyAnswer per question, in question order; a survey without questions yields
     * an empty list.
     */
    fun emptyAnswerList(survey: SurveySatisfaction): RealmList<SurveyAnswer> {
        val answerList = RealmList<SurveyAnswer>()
        survey.detailedQuestions.forEach { question ->
            answerList.add(SurveyAnswer(question.questionId))
        }
        return answerList
    }

    private fun getAnswerForRequired(questionId: Long?, answers: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>): EkoSrbDedicatedContract.SatisfactionSurveyAnswerData? {
        // Returns the first match only; a null questionId matches an answer whose id is also null.
        return answers.firstOrNull { it.questionId == questionId }
    }

    override fun inject(fragment: BaseFragment) {
        super.inject(fragment)
        // The view model comes from the fragment's store, so it is shared with anything else that
        // requests the same class from that fragment.
        val viewModel = ViewModelProvider(fragment as ViewModelStoreOwner).get(EkoSrbSurveySatisfactionDetailsViewModel::class.java)
        val router = injector(context).instance<Architecture.Router>()
        val navigator = injector(context).instance<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
        // The event handler is resolved with this view as its argument, so it is bound to this
        // screen.
        val uiEventHandler = injector(context).with(this as Architecture.CustomView).instance<Architecture.UiEventHandler>()
        presenter = EkoSrbSurveySatisfactionDetailsPresenter(this, router, navigator, viewModel, uiEventHandler)
    }

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // windowToken is null while the view is detached, and then no keyboard is hidden.
        windowToken?.let {
            inputMethodManager.hideSoftInputFromWindow(it, 0)
        }
    }

    companion object {
        /**
         * The navigation point refers to this screen by its layout resource.
         */
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_survey_satisfaction_details_srb)
    }
}
