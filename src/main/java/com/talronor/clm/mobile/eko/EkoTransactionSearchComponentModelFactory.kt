/*
 * Builds the transaction search component model from three untagged container lookups, passing the
 * transaction use case, the currency use case and the predicate factory in that order.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.transaction.EkoTransactionSearchComponentModel
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal val EkoTransactionSearchComponentModelFactory: NoArgBindingKodein.() -> EkoTransactionSearchComponentModel = {
	EkoTransactionSearchComponentModel(
		kodein.Instance(EkoTransactionSearchComponentModelTransactionUseCaseTypeRef(), null),
		kodein.Instance(EkoTransactionSearchComponentModelCurrencyUseCaseTypeRef(), null),
		kodein.Instance(EkoTransactionSearchComponentModelPredicateFactoryTypeRef(), null)
	)
}
