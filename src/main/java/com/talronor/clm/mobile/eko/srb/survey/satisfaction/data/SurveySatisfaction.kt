/*
 * Read-only view of a stored satisfaction survey answer, with its questions and an optional
 * transaction.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import com.talronor.clm.mobileapp.core.Architecture
import java.util.Date

interface SurveySatisfaction: Architecture.CascadeDeletable {
    val id: Long
    val questionnaireId: Long
    val createDate: Date?
    val answerValue: String?
    val status: String
    val transaction: SurveySatisfactionTransaction?
    val detailedQuestions: List<SurveySatisfactionQuestion>

    companion object {
        // These constants hold property names taken from the interface, so they follow any rename.
        val FIELD_ID = SurveySatisfaction::id.name
        val FIELD_STATUS = SurveySatisfaction::status.name
        val STATUS_ACTIVE = "A"
    }
}
