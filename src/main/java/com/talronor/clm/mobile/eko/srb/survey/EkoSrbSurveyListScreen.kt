package com.talronor.clm.mobile.eko.srb.survey

import android.content.Context
import android.util.AttributeSet
import com.talronor.clm.mobile.eko.srb.databinding.ScreenSurveyListSrbBinding
import com.talronor.clm.mobile.eko.survey.EkoSurveyListScreen

/** srb's Surveys tab: eko's survey list without its own toolbar (the tabs' screen has one). */
class EkoSrbSurveyListScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EkoSurveyListScreen(context, attrs, defStyleAttr) {

    override fun bindViews() {
        surveyList = ScreenSurveyListSrbBinding.bind(this).surveyList
    }
}
