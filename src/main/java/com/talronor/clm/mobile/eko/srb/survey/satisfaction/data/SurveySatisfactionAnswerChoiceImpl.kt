/*
 * Realm-persisted answer choice. Every property has a default so Realm can build it through a
 * no-argument constructor.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import io.realm.RealmObject

open class SurveySatisfactionAnswerChoiceImpl(
        override var code: String = "",
        override var name: String = "",
        override var answer: String = "",
        override var sflId: Long = 0,
        override var id: Long = 0,
): RealmObject(), SurveySatisfactionAnswerChoice
