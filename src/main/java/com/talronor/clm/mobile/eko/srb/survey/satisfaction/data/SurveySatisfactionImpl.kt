/*
 * Realm-persisted survey answer keyed by id that holds its transaction and question list.
 * cascadeDelete removes the questions together with their answer choices.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class SurveySatisfactionImpl(
    @PrimaryKey
    override var id: Long = 0,
    override var questionnaireId: Long = 0,
    override var createDate: Date? = null,
    override var answerValue: String? = null,
    override var status: String = "",
    override var transaction: SurveySatisfactionTransactionImpl? = null,
    override var detailedQuestions: RealmList<SurveySatisfactionQuestionImpl> = RealmList()
): RealmObject(), SurveySatisfaction {

    override fun cascadeDelete() {
        // Each question's choices are deleted first, because once the questions are deleted there
        // is no handle left to reach them.
        detailedQuestions.forEach { it.cascadeDelete() }
        detailedQuestions.deleteAllFromRealm()
    }
}
