package com.talronor.clm.mobile.eko.srb.transaction

import android.app.Application
import com.talronor.clm.mobile.eko.transaction.EkoTransactionFilter
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.talronor.clm.mobileapp.transaction.TransactionContract

/** srb's transaction filters: the same groups as eko's. */
class EkoSrbTransactionFilter(
    app: Application,
    parametersUseCase: ParametersContract.ParametersUseCase,
    transactionUseCase: TransactionContract.TransactionUseCase,
    predicateFactory: PredicateFactory,
    dateFormatter: ClmDateFormatter
) : EkoTransactionFilter(app, parametersUseCase, transactionUseCase, predicateFactory, dateFormatter)
