/*
 * One selectable answer for a survey question, with code, label and ids.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

interface SurveySatisfactionAnswerChoice {
    val code: String
    val name: String
    val answer: String
    val sflId: Long
    val id: Long
}
