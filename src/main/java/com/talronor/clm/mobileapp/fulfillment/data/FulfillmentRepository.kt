/*
 * Connects the virtual cards to the loyalty API and local storage. fetchVirtualCards downloads the
 * identifiers into storage, getVirtualCards streams what is stored, and requestIdentifier posts a
 * card number to the server. Every server call first takes the stored token and sends it unchanged
 * as the Authorization header. Nothing here stores the posted number, so a caller fetches again to
 * see it.
 */
package com.talronor.clm.mobileapp.fulfillment.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.fulfillment.FulfillmentContract
import com.talronor.clm.mobileapp.fulfillment.data.model.Identifier
import com.talronor.clm.mobileapp.points.fetchAndReplace
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The virtual-card calls of the loyalty API (paths in stubs/README.md). */
interface RestFulfillmentRepository {

    @GET("me/identifiers")
    fun getIdentifiers(@Header("Authorization") authHeader: String): Single<List<Identifier>>

    @POST("me/identifiers")
    fun requestIdentifier(@Header("Authorization") authHeader: String, @Body body: Map<String, String>): Completable
}

/** The member's identifiers (GET me/identifiers), kept in local storage. */
class FulfillmentRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: RestFulfillmentRepository,
    private val tokenRepository: Architecture.TokenRepository
) : FulfillmentContract.FulfillmentRepository {

    /**
     * Hands fetchAndReplace the token source, the GET call and the stored class, plus a callback
     * that writes the fetched identifiers with the realm it is given.
     */
    override fun fetchVirtualCards(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getIdentifiers, Identifier::class.java) { realm, identifiers ->
            saveInExecute(realm, identifiers)
        }

    /**
     * Passes no predicate, so the query is not narrowed by one.
     */
    override fun getVirtualCards(): Observable<List<Identifier>> =
        localRepository.getObservableList(Identifier::class.java, null)

    /**
     * The body is the one-entry map identifierNo → the given number.
     */
    override fun requestIdentifier(identifierNo: String): Completable =
        tokenRepository.getToken().flatMapCompletable { api.requestIdentifier(it.token, mapOf("identifierNo" to identifierNo)) }
}
