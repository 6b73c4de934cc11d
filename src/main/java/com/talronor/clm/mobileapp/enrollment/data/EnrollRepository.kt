/*
 * Serves enrollment by forwarding each enroll request to the remote repository, while
 * local-repository operations come from the delegated local repository.
 */
package com.talronor.clm.mobileapp.enrollment.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.talronor.clm.mobileapp.enrollment.EnrollContract

import io.reactivex.Completable

class EnrollRepository  constructor(
    localRepository: Architecture.LocalRepository,
    private val remoteRepository: EnrollRemoteRepository,
    private val realmDataConfig: RealmDataConfiguration
): EnrollContract.EnrollRepository,
    Architecture.LocalRepository by localRepository
{
    override fun enroll(enrollmentData: EnrollmentData): Completable {
        // The remote Completable is returned unchanged, so its completion and errors reach the
        // caller directly.
        return remoteRepository.enroll(enrollmentData)
    }
}
