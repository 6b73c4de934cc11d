/*
 * Adapts the shared tier use case for this app by passing every constructor dependency straight to
 * TierUseCase and overriding only the schema code. All other behaviour comes from the parent.
 */
package com.talronor.clm.mobile.eko.member.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.data.repository.filter.PredicateFactory
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.domain.TierUseCase

class EkoTierUseCase(
    repository: TierContract.TierRepository,
    applicationState: ApplicationContract.ApplicationState,
    errorHandler: Architecture.ErrorHandler,
    private val synchronizationUseCase: DataSynchronizationContract.DataSynchronizationManager,
    schedulerApplier: Architecture.SchedulerApplier,
    private val predicateFactory: PredicateFactory
) : TierUseCase(
    repository,
    applicationState,
    errorHandler,
    synchronizationUseCase,
    schedulerApplier,
    predicateFactory
) {
    /**
     * Returns a constant, so each call gives the same schema code whatever the repository or
     * application state holds.
     */
    override fun getSchemaCode(): String {
        return "Default Schema"
    }
}
