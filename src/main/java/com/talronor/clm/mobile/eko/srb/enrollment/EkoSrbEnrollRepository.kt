/*
 * Adapts the enrollment contract to the dedicated REST repository. `enroll` casts the data to
 * `EkoSrbEnrollmentData` and forwards it with a flag that depends on whether a reCAPTCHA response
 * is set. Every `LocalRepository` call is delegated to the supplied `localRepository`.
 */
package com.talronor.clm.mobile.eko.srb.enrollment

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRestRepository
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData

import io.reactivex.Completable

class EkoSrbEnrollRepository(localRepository: Architecture.LocalRepository,
                             private val remoteRepository: EkoSrbDedicatedRestRepository,
                             private val realmDataConfig: RealmDataConfiguration): EnrollContract.EnrollRepository, Architecture.LocalRepository by localRepository {

    /**
     * The cast throws `ClassCastException` for any other `EnrollmentData` subtype. The second
     * argument is "A" when a reCAPTCHA response was attached and null otherwise.
     */
    override fun enroll(enrollmentData: EnrollmentData): Completable = remoteRepository.enroll(enrollmentData as EkoSrbEnrollmentData, if(enrollmentData.g_recaptcha_response != null) "A" else null)

}
