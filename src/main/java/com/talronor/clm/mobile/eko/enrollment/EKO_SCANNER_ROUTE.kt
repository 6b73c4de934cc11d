package com.talronor.clm.mobile.eko.enrollment

import java.io.Serializable

/** Opens the card scanner for a card type (EkoEnrollContract.EKONOMY_CARD_KEY, SMILE_CARD_KEY, …). */
data class EKO_SCANNER_ROUTE(val type: String) : Serializable
