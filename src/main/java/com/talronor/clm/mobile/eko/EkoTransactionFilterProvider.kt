/*
 * Acts as a Kodein binding function that builds an EkoTransactionFilter. Each of the five
 * constructor arguments comes from an untagged instance() call, and Kotlin infers that call's type
 * from the matching constructor parameter, so adding a constructor parameter requires one more
 * call here.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.transaction.EkoTransactionFilter
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoTransactionFilterProvider: (NoArgBindingKodein) -> EkoTransactionFilter {
    override fun invoke(bindingKodein: NoArgBindingKodein): EkoTransactionFilter {
        return  EkoTransactionFilter(

            bindingKodein.instance(),
            bindingKodein.instance(),
            bindingKodein.instance(),
            bindingKodein.instance(),
            bindingKodein.instance(),
            )
    }
}
