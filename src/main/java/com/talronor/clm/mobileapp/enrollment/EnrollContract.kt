package com.talronor.clm.mobileapp.enrollment

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData
import io.reactivex.Completable

interface EnrollContract {

    companion object {
        /** Record ids of the form's buttons: go to the next page, send the enrollment. */
        const val BUTTON_NEXT_ID = "buttonNext"
        const val BUTTON_ENROLL_ID = "buttonEnroll"
    }

    /** Logs the new (or re-enrolled) member in with the credentials just sent. */
    interface LoginUseCase : Architecture.UseCase {
        fun login(email: String?, password: String?): Completable
    }

    /** Sends an enrollment, then logs the new member in. */
    interface EnrollUseCase {
        fun enroll(enrollData: EnrollmentData): Completable
    }

    interface EnrollRepository : Architecture.LocalRepository {
        fun enroll(enrollmentData: EnrollmentData): Completable
    }
}
