package com.talronor.clm.mobileapp.points.balance.data.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The member's balances as the server gives them: the total of all points and the balance of each
 * point type. Two are kept in local storage, keyed by [household]: the member's own and the household's.
 */
open class BalanceWrapper(
    var totalPointBalance: Long = 0,
    var pointBalances: RealmList<Balance> = RealmList(),
    @PrimaryKey var household: Boolean = false
) : RealmObject() {
    companion object { const val HOUSEHOLD_FIELD = "household" }
}
