/*
 * Realm-persisted question that owns a list of answer choices. The defaults give Realm its
 * no-argument constructor.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import io.realm.RealmList
import io.realm.RealmObject

open class SurveySatisfactionQuestionImpl(
    override var questionId: Long = 0,
    override var name: String = "",
    override var question: String = "",
    override var type: String = "",
    override var required: Boolean = false,
    override var validateRegexp: String = "",
    override var attId: Long = 0,
    override var sflId: Long = 0,
    override var dispAttValue: Boolean = false,
    override var answerChoices: RealmList<SurveySatisfactionAnswerChoiceImpl> = RealmList(),
    override var displayMode: String? = null
) : RealmObject(), SurveySatisfactionQuestion {

    override fun cascadeDelete() {
        // This removes the choice objects from Realm, not only from this list.
        // SurveySatisfactionImpl.cascadeDelete calls it before deleting the question itself.
        answerChoices.deleteAllFromRealm()
    }

}
