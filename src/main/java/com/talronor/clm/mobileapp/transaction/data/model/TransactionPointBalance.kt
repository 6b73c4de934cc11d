package com.talronor.clm.mobileapp.transaction.data.model

import io.realm.RealmObject

/** Points of one type the transaction moved: negative when redeemed. */
open class TransactionPointBalance(
    var pointTypeName: String = "",
    var points: Long = 0
) : RealmObject()
