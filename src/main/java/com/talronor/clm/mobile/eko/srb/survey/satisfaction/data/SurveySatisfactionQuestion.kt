/*
 * Read-only view of one survey question: its text, input type, whether an answer is required, the
 * validation pattern and the choices offered.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import com.talronor.clm.mobileapp.core.Architecture

interface SurveySatisfactionQuestion : Architecture.CascadeDeletable {
    val questionId: Long
    val name: String
    val question: String
    val type: String
    val required: Boolean
    val validateRegexp: String
    val attId: Long
    val sflId: Long
    val dispAttValue: Boolean
    val answerChoices: List<SurveySatisfactionAnswerChoice>
    val displayMode: String?
}
