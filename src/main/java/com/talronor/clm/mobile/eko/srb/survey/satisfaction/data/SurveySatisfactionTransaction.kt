/*
 * Read-only view of the transaction linked to a survey answer. Every field except transactionId is
 * nullable, so callers must handle missing values.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import java.util.Date

interface SurveySatisfactionTransaction {
    val partner: String?
    val transactionId: Long
    val comments: String?
    val date: Date?
    val identifierNo: String?
    val locationName: String?
    val partnerName: String?
    val points: Long?
    val processDate: Date?
    val status: String?
    val statusName: String?
    val totalValue: Float?
    val type: String?
    val typeName: String?
}
