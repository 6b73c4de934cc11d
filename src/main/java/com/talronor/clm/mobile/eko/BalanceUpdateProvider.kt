/*
 * Resolves the balance use case from the Kodein container and returns the Completable from its
 * updateBalances call with the flag set to true.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.points.balance.BalanceContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable

internal object BalanceUpdateProvider : (NoArgBindingKodein) -> Completable {

    override fun invoke(kodein: NoArgBindingKodein): Completable =
            kodein.instance<BalanceContract.UseCase>().updateBalances(true)
}
