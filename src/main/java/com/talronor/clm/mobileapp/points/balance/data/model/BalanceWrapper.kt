package com.talronor.clm.mobileapp.points.balance.data.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The member's balances as the server gives them: the total of all points and the balance of each
 * point type. One is kept in local storage.
 */
open class BalanceWrapper(
    var totalPointBalance: Long = 0,
    var pointBalances: RealmList<Balance> = RealmList()
) : RealmObject()
