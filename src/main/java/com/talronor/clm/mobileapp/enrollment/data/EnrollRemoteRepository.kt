package com.talronor.clm.mobileapp.enrollment.data

import io.reactivex.Completable

/** Sends an enrollment to the backend; each program says how (its own request body). */
fun interface EnrollRemoteRepository {
    fun enroll(enrollmentData: EnrollmentData): Completable
}
