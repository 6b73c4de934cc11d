/*
 * Callback that receives a survey's questions together with the answers given for them; it returns
 * Unit, so any result must be reported through side effects.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedContract
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionQuestion

interface AnswerCheckedListener {
    fun isAnswerCheckedAndRequired(questionList: List<SurveySatisfactionQuestion>, answerList: List<EkoSrbDedicatedContract.SatisfactionSurveyAnswerData>): Unit
}
