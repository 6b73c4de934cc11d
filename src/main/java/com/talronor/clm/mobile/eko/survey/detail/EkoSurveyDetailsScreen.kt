/*
 * Shows one survey as pages in a ViewPager and sends every answer straight to the presenter's view
 * model. inject resolves the presenter and starts the load with the fragment's object id. Each
 * render rebuilds the pager only for a new survey object; otherwise it moves to the state's page
 * and updates the progress, counter, Back and Next. QuestionsAdapter builds the pages in code, not
 * from an item layout. Next and Back clicks go out as streams to the presenter, which decides on
 * paging and sending.
 */
package com.talronor.clm.mobile.eko.survey.detail

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.jakewharton.rxbinding2.view.RxView
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenSurveyEkoBinding
import com.talronor.clm.mobile.eko.util.extension.setButtonDisabled
import com.talronor.clm.mobile.eko.util.extension.setButtonEnabled
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.content.survey.data.model.realm.Survey
import com.talronor.clm.mobileapp.content.survey.data.model.realm.SurveyQuestion
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable

/**
 * One survey, a page per question: yes/no and choice questions as radio buttons, the others as a
 * text field. Next stays disabled on an unanswered required question and reads "Send" on the last
 * page; the pager follows the view model's page.
 */
class EkoSurveyDetailsScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentContract.SurveyDetailsView,
    Architecture.Screen<EkoSurveyDetailsPresenter>, BaseView {

    override lateinit var presenter: EkoSurveyDetailsPresenter
    private lateinit var binding: ScreenSurveyEkoBinding
    /**
     * The survey object currently in the pager, compared by identity.
     */
    private var shown: Survey? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ScreenSurveyEkoBinding.bind(this)
        binding.toolbar.setTitle(R.string.labels_survey_title)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with(Pair<ContentContract.SurveyDetailsView, Fragment>(this, fragment)).instance()
        // A missing or non-Long object id loads survey 0.
        presenter.load(fragment.arguments?.getSerializable(BaseFragment.OBJECT_ID) as? Long ?: 0L)
    }

    override fun render(state: ContentContract.SurveyDetailsViewState) {
        // Nothing is drawn until the state holds a survey.
        val survey = state.survey ?: return
        // A new adapter drops the built pages along with any text or checks on them, so the pager
        // is rebuilt only when the state carries a different survey object.
        if (shown !== survey) {
            shown = survey
            binding.viewPager.adapter = QuestionsAdapter(survey.questions)
            binding.loader.max = survey.questions.size
        }
        val count = survey.questions.size
        binding.viewPager.currentItem = state.page
        // Progress is one-based: page 2 of 5 shows progress 3 out of a max of 5, and the counter
        // shows 3 of 5.
        binding.loader.progress = state.page + 1
        binding.questionCounterLabel.text = resources.getString(R.string.labels_survey_question_format, state.page + 1, count)
        binding.backButton.visibility = if (state.page == 0) View.INVISIBLE else View.VISIBLE
        // Send appears on the last page, e.g. page 4 of 5, since 4 + 1 >= 5.
        binding.nextButton.setText(if (state.page + 1 >= count) R.string.labels_survey_action_send else R.string.labels_survey_action_next)
        // Reads the view model through the presenter, so render needs inject to have set the
        // presenter first.
        if (presenter.viewModel.isCurrentAnswered()) binding.nextButton.setButtonEnabled() else binding.nextButton.setButtonDisabled()
    }

    override fun nextPressed(): Observable<Any> = RxView.clicks(binding.nextButton)
    override fun backPressed(): Observable<Any> = RxView.clicks(binding.backButton)

    /**
     * An inner class, so the pages can reach the screen's context, resources and presenter.
     */
    private inner class QuestionsAdapter(private val questions: List<SurveyQuestion>) : PagerAdapter() {
        override fun getCount() = questions.size
        // Each page view serves as its own key object.
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val question = questions[position]
            val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            page.addView(CLMLabel(context).apply { text = question.question })
            // A "B" question with no answer choices gets Yes and No, with codes "1" and "0" and no
            // choice id. Any other question with choices uses each choice's answer, code and id.
            val choices = if (question.type == "B" && question.answerChoices.isEmpty())
                listOf(Triple(resources.getString(R.string.labels_survey_action_yes), "1", null), Triple(resources.getString(R.string.labels_survey_action_no), "0", null))
            else question.answerChoices.map { Triple(it.answer, it.code, it.id) }
            if (choices.isNotEmpty()) {
                val group = RadioGroup(context)
                // Button ids are 1000 plus the index, so a checked id maps back to its choice: id
                // 1002 is choices[2].
                choices.forEachIndexed { i, choice -> group.addView(RadioButton(context).apply { id = 1000 + i; text = choice.first }) }
                // Each check sends the question id, the choice's code and its id, which is null
                // for Yes and No.
                group.setOnCheckedChangeListener { _, id ->
                    choices[id - 1000].let { presenter.viewModel.answer(question.questionId, it.second, it.third) }
                }
                page.addView(group)
            } else {
                // Questions without choices take free text, and each edit is sent as the new
                // answer. Types "I" and "R" get a number keyboard.
                page.addView(EditText(context).apply {
                    if (question.type == "I" || question.type == "R") inputType = InputType.TYPE_CLASS_NUMBER
                    doAfterTextChanged { presenter.viewModel.answer(question.questionId, it?.toString()) }
                })
            }
            // The page must be added to the container here; the returned view is the key that
            // isViewFromObject compares.
            container.addView(page)
            return page
        }
    }

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_survey_eko)
    }
}
