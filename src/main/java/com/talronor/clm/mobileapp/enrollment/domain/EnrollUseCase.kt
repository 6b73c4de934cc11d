/*
 * Chains sending the enrollment with logging in: the login starts only after the repository's
 * Completable completes, and an enrollment error skips it. The whole chain then passes through the
 * error handler's transformer and the scheduler applier's transformers.
 */
package com.talronor.clm.mobileapp.enrollment.domain

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.CLMAddress
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import io.reactivex.Completable

/**
 * Sends the enrollment and, once the backend took it, logs the new member in (by default with the
 * e-mail of the address and the password sent).
 */
open class EnrollUseCase(
    private val errorHandler: Architecture.ErrorHandler,
    private val repository: EnrollContract.EnrollRepository,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val applicationState: ApplicationContract.ApplicationState,
    private val loginUseCase: EnrollContract.LoginUseCase,
    private val realmDataConfig: RealmDataConfiguration
) : EnrollContract.EnrollUseCase {

    /**
     * defer builds the login Completable only once the enrollment has completed, so
     * getLoginCompletable reads enrollData at that point.
     */
    override fun enroll(enrollData: EnrollmentData): Completable =
        repository.enroll(enrollData)
            .andThen(Completable.defer { getLoginCompletable(enrollData) })
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
            .compose(schedulerApplier.startOnBackgroundCompletable())

    /**
     * An address that is not a CLMAddress gives a null e-mail here. A subclass can log in with
     * other credentials.
     */
    open fun getLoginCompletable(enrollmentData: EnrollmentData): Completable =
        loginUseCase.login((enrollmentData.address as? CLMAddress)?.email, enrollmentData.password)
}
