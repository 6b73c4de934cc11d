package com.talronor.clm.mobileapp.content.survey.data.model.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** One of the member's open surveys, with its questions in the order they are asked. */
open class Survey(
    @PrimaryKey
    var id: Long = 0,
    var name: String = "",
    var description: String = "",
    var questions: RealmList<SurveyQuestion> = RealmList()
) : RealmObject() {
    companion object {
        const val ID_FIELD = "id"
    }
}

/** A question: its type (B yes/no, L/M choices, S/T text, I/R number, D date) and its choices. */
open class SurveyQuestion(
    var questionId: Long = 0,
    var question: String = "",
    var type: String = "",
    var required: Boolean = false,
    var answerChoices: RealmList<SurveyAnswerChoice> = RealmList()
) : RealmObject()

open class SurveyAnswerChoice(
    var id: Long = 0,
    var code: String = "",
    var answer: String = ""
) : RealmObject()
