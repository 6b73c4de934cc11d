/*
 * Maps a survey transaction's type code to its drawable icon, and fixes the JVM class name as
 * ExtensionsKt for Java callers.
 */
@file:JvmName("ExtensionsKt")

package com.talronor.clm.mobile.eko.srb.util.extension

import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfactionTransaction

fun SurveySatisfactionTransaction.getTransactionTypeImageResForSurvey(): Int {
    // Codes must match exactly, case included, and any other code falls back to the rv icon.
    return when (type) {
        "BR" -> R.drawable.ic_transaction_type_br
        "CD" -> R.drawable.ic_transaction_type_cd
        "CR" -> R.drawable.ic_transaction_type_cr
        "ER" -> R.drawable.ic_transaction_type_er
        "MM" -> R.drawable.ic_transaction_type_mm
        "PF" -> R.drawable.ic_transaction_type_pf
        else -> R.drawable.ic_transaction_type_rv
    }
}
