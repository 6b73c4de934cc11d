/*
 * Lists surveys in an EkoListView and reports row taps as a stream. onFinishInflate binds views
 * through the overridable bindViews, then sets the row layout. inject resolves the presenter,
 * which subscribes to surveyClicked. Each render hands the list a fresh Renderable over the
 * state's surveys.
 */
package com.talronor.clm.mobile.eko.survey

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.databinding.ScreenSurveyListEkoBinding
import com.talronor.clm.mobile.eko.util.component.EkoListView
import com.talronor.clm.mobileapp.content.ContentContract
import com.talronor.clm.mobileapp.content.survey.data.model.realm.Survey
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.presentation.BaseView
import com.talronor.clm.mobileapp.core.util.components.CLMLabel
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The member's open surveys, one row each (name and description); a tap opens the start dialog. */
open class EkoSurveyListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentContract.SurveyListView,
    Architecture.Screen<EkoSurveyListPresenter>, BaseView {

    override lateinit var presenter: EkoSurveyListPresenter
    /**
     * A subclass's bindViews must assign this, since onFinishInflate uses it right afterwards.
     */
    protected lateinit var surveyList: EkoListView
    /**
     * A PublishSubject passes on only the taps made while someone is subscribed, so taps before
     * the presenter subscribes are dropped.
     */
    private val clicks = PublishSubject.create<Survey>()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before setLayout, which needs surveyList to be set.
        bindViews()
        surveyList.setLayout(R.layout.item_survey_eko)
    }

    protected open fun bindViews() {
        val binding = ScreenSurveyListEkoBinding.bind(this)
        surveyList = binding.surveyList
        binding.toolbar.setTitle(R.string.labels_survey_title)
    }

    override fun inject(fragment: BaseFragment) {
        presenter = injector(context).with(Pair<ContentContract.SurveyListView, Fragment>(this, fragment)).instance()
    }

    override fun render(state: ContentContract.SurveyListViewState) {
        // The Renderable captures this state, so row positions index the same list that set the
        // row count.
        surveyList.render(object : Architecture.CLMListView.Renderable {
            override val size = state.surveys.size
            override fun bindView(view: View, position: Int) {
                view.findViewById<CLMLabel>(R.id.surveyItemName).text = state.surveys[position].name
                view.findViewById<CLMLabel>(R.id.surveyItemDescription).text = state.surveys[position].description
            }
            // Emits the survey at the tapped position of this captured state.
            override fun onItemClick(item: View, position: Int) = clicks.onNext(state.surveys[position])
        })
    }

    override fun surveyClicked(): Observable<Survey> = clicks

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_survey_list_eko)
    }
}
