package com.talronor.clm.mobileapp.core.data.repository

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import io.reactivex.Observable

/**
 * The user as stored on the device: a member while a session is stored, else a guest. The session itself
 * (login, refresh, logout) is kept by the AuthenticationController.
 */
class UserRepository(
    private val localRepository: Architecture.LocalRepository
) : UserContract.UserRepository {

    override fun getUserData(): Observable<ClmOptional<UserContract.User>> =
        localRepository.getObservable(AuthenticationData::class.java, ID_FIELD, AuthenticationData.ID)
            .map { session -> ClmOptional.of<UserContract.User>(User(session.value?.token?.isNotEmpty() == true)) }

    private data class User(override val loggedIn: Boolean) : UserContract.User

    private companion object {
        const val ID_FIELD = "id"
    }
}
