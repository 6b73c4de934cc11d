/*
 * Supplies the login step for the shared enrollment flow, signing the user in with the mobile
 * number from the enrollment address and the entered password through the injected login use case.
 */
package com.talronor.clm.mobile.eko.enrollment

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.CLMAddress
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import com.talronor.clm.mobileapp.enrollment.domain.EnrollUseCase
import io.reactivex.Completable

class EkoEnrollUseCase(
    errorHandler: Architecture.ErrorHandler,
    repository: EnrollContract.EnrollRepository,
    schedulerApplier: Architecture.SchedulerApplier,
    applicationState: ApplicationContract.ApplicationState,
    private val loginUseCase: EnrollContract.LoginUseCase,
    realmDataConfig: RealmDataConfiguration,
) : EnrollUseCase(errorHandler, repository, schedulerApplier, applicationState, loginUseCase, realmDataConfig) {

    override fun getLoginCompletable(enrollmentData: EnrollmentData): Completable {
        // Throws ClassCastException if the address is not a CLMAddress.
        val mobileData = (enrollmentData.address as CLMAddress)
        // A null mobile number becomes an empty principal rather than failing here.
        val principal = mobileData.mobile.orEmpty()
        val credentials = enrollmentData.password
        return loginUseCase.login(principal, credentials)
    }
}
