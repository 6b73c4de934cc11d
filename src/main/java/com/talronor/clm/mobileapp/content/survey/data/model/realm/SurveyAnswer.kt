package com.talronor.clm.mobileapp.content.survey.data.model.realm

import io.realm.RealmObject

/**
 * One answer of a survey, stored with the survey: the question it answers, the value given and,
 * for a chosen answer, the choice's id. A new answer holds only its question.
 */
open class SurveyAnswer(
    var questionId: Long = 0,
    var answerValue: String? = null,
    var answerId: Long? = null
) : RealmObject()
