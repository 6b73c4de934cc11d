/*
 * Moves the member's offers between the server and local storage. Each network call gets the token
 * first and runs on the IO scheduler. Results pass to the main thread, where store writes them in
 * one asynchronous transaction. Reads come straight from storage as observables, so they follow
 * each write. Accepting an offer calls the server, then fetches that offer again.
 */
package com.talronor.clm.mobileapp.offer.data

import com.google.gson.FieldNamingStrategy
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.repository.filter.Predicate
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.offer.OfferContract
import com.talronor.clm.mobileapp.offer.data.model.Offer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * The member's offers: fetched from the server (GET me/offers, GET me/offers/{code}), activated
 * (POST me/offers/{code}/accept) and kept in local storage as the class offerModelHandler names.
 */
class OfferRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: OfferApi,
    private val tokenRepository: Architecture.TokenRepository,
    private val offerModelHandler: ModelHandler<Offer>
) : OfferContract.OfferRepository {

    /** The stored class's fields, named as the JSON names them (a leading underscore dropped). */
    private val gson = GsonBuilder().setFieldNamingStrategy(FieldNamingStrategy { it.name.removePrefix("_") }).create()

    /**
     * The JSON is read into the class the handler maps Offer to. Without a mapping it uses the
     * class of a fresh instance, which must not be null. The naming strategy lets a field declared
     * "_code" read the JSON name "code".
     */
    private fun read(json: JsonElement): Offer =
        gson.fromJson(json, offerModelHandler.getClassMappings()[Offer::class.java] ?: offerModelHandler.instantiate()!!.javaClass) as Offer

    /**
     * Inside one transaction, the details of each matching stored offer are copied onto the
     * fetched offer, all stored offers are deleted, and then the fetched list is saved.
     */
    override fun fetchOffers(): Completable =
        store(withToken { api.getOffers(it) }.map { offers -> offers.map { read(it) } }) { realm, offers ->
            // what only the details call gives stays with the stored offer
            offers.forEach { fetched -> localRepository.getByCode<Offer>(realm, Offer::class.java, fetched.code)?.let { offerModelHandler.rewriteDetailsAttributes(it, fetched) } }
            // Copying has to come first, because deleting removes the stored offers it reads from.
            localRepository.removeAllDataInExecute(realm, Offer::class.java)
            localRepository.saveInExecute(realm, offers)
        }

    /**
     * The stored offer with the same code, if any, is removed through its cascadeDelete before the
     * fetched one is saved.
     */
    override fun fetchOffer(code: String): Completable =
        store(withToken { api.getOffer(it, code) }.map { read(it) }) { realm, offer ->
            localRepository.getByCode<Offer>(realm, Offer::class.java, code)?.cascadeDelete()
            localRepository.saveInExecute(realm, offer)
        }

    /**
     * toSingleDefault turns the accept call into a Single so that withToken can wrap it, and
     * ignoreElement turns it back. fetchOffer runs only after the accept call succeeds.
     */
    override fun acceptOffer(code: String): Completable =
        withToken { api.acceptOffer(it, code).toSingleDefault(code) }.ignoreElement().andThen(fetchOffer(code))

    /**
     * These are stored offers only, and they are re-emitted as storage changes.
     */
    override fun getOffers(predicate: Predicate?): Observable<List<Offer>> = localRepository.getObservableList(Offer::class.java, predicate)

    /**
     * The optional is empty while no stored offer has this code.
     */
    override fun getOffer(code: String): Observable<ClmOptional<Offer>> = localRepository.getObservable(Offer::class.java, Offer.FIELD_CODE, code)

    /**
     * The token is fetched, and then the call runs on the IO scheduler with the token as the
     * Authorization value.
     */
    private fun <T : Any> withToken(call: (String) -> Single<T>): Single<T> =
        tokenRepository.getToken().observeOn(Schedulers.io()).flatMap { call(it.token) }

    /** Writes what the server gave in one transaction, on the main thread; completes once written. */
    private fun <T : Any> store(fetch: Single<T>, save: (Realm, T) -> Unit): Completable =
        fetch.observeOn(AndroidSchedulers.mainThread()).flatMapCompletable { fetched ->
            Completable.create { emitter ->
                localRepository.executeTransactionAsync({ save(it, fetched) }, { emitter.onComplete() }, { emitter.onError(it) })
            }
        }
}
