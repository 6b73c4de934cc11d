/*
 * Plain value class tying a partner's code and name to an image code.
 */
package com.talronor.clm.mobile.eko.srb.transaction

data class PartnerTransaction(
    val imageCode: String,
    val partnerCode: String,
    val partnerName: String
)
