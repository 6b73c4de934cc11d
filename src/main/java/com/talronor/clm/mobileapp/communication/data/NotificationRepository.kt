package com.talronor.clm.mobileapp.communication.data

import com.talronor.clm.mobileapp.communication.NotificationContract
import com.talronor.clm.mobileapp.communication.data.model.NotificationTokenBody
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST

/** The push-token calls of the loyalty API (paths in stubs/README.md). */
interface RestNotificationRepository {

    @POST("me/push-token")
    fun saveToken(@Header("Authorization") authorization: String, @Body body: NotificationTokenBody): Completable

    @DELETE("me/push-token")
    fun deleteToken(@Header("Authorization") authorization: String): Completable
}

/**
 * Registers the device's push token for the logged-in member and remembers the token it
 * registered (preference FIREBASE_TOKEN), so hasUserFirebaseToken tells whether one is registered.
 */
class NotificationRepository(
    private val tokenRepository: Architecture.TokenRepository,
    private val api: RestNotificationRepository,
    private val preferences: Architecture.SharedPreferencesRepository,
    localRepository: Architecture.LocalRepository
) : NotificationContract.NotificationRepository, Architecture.LocalRepository by localRepository {

    override fun saveFirebaseToken(firebaseToken: String, mobileSystem: String): Completable =
        tokenRepository.getToken()
            .flatMapCompletable { api.saveToken(it.token, NotificationTokenBody(firebaseToken, mobileSystem)).subscribeOn(Schedulers.io()) }
            .doOnComplete { preferences.putSet(FIREBASE_TOKEN, setOf(firebaseToken)) }

    override fun deleteFirebaseToken(): Completable =
        tokenRepository.getToken()
            .flatMapCompletable { api.deleteToken(it.token).subscribeOn(Schedulers.io()) }
            .doOnComplete { preferences.putSet(FIREBASE_TOKEN, emptySet()) }

    /** The action a tapped notification names; a notification without one gives an error. */
    override fun handleNotificationAction(actionModel: ActionModel): Single<String> =
        Single.fromCallable { actionModel.action ?: throw IllegalArgumentException("The notification names no action") }

    override fun hasUserFirebaseToken(): Boolean = !preferences.getSet(FIREBASE_TOKEN).isNullOrEmpty()

    companion object {
        const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    }
}
