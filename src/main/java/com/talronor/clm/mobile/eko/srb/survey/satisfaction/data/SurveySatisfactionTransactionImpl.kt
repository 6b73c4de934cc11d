/*
 * Persists one satisfaction-survey transaction in Realm as the implementation of
 * SurveySatisfactionTransaction. Every property overrides an interface member and has a default,
 * so the class can be built with no arguments.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * transactionId is the Realm primary key and defaults to 0; all other fields are nullable and
 * start null.
 */
open class SurveySatisfactionTransactionImpl(
    @PrimaryKey
    override var transactionId: Long = 0,
    override var date: Date? = null,
    override var identifierNo: String? = null,
    override var partner: String? = null,
    override var partnerName: String? = null,
    override var locationName: String? = null,
    override var points: Long? = null,
    override var processDate: Date? = null,
    override var status: String? = null,
    override var statusName: String? = null,
    override var totalValue: Float? = null,
    override var typeName: String? = null,
    override var type: String? = null,
    override var comments: String? = null
) : RealmObject(), SurveySatisfactionTransaction
