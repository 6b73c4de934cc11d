/*
 * Two local-first repositories over RestMemberRepository. Each fetch method pulls from the server
 * through fetchAndReplace and stores the result, and each get method observes what is stored, so
 * readers see server changes only after a fetch has run. MemberRepository keeps the single
 * customer and sends edits and the closure request without touching local storage. TierRepository
 * keeps the member's tiers and every schema's tiers in one stored table and tells them apart by
 * the current flag.
 */
package com.talronor.clm.mobileapp.member.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.SendCustomer
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import com.talronor.clm.mobileapp.points.fetchAndReplace
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The customer (GET me), kept in local storage as one CustomerDetails; edits are sent with PATCH me
 * (a program may send them elsewhere).
 */
open class MemberRepository(
    protected val localRepository: Architecture.LocalRepository,
    protected val remoteRepository: RestMemberRepository,
    protected val tokenRepository: Architecture.TokenRepository
) : MemberContract.MemberRepository {

    override fun fetchCustomer(): Completable =
        localRepository.fetchAndReplace(tokenRepository, remoteRepository::getCustomer, CustomerDetails::class.java) { realm, customer ->
            saveInExecute(realm, customer)
        }

    /**
     * Called with the class alone, unlike AddressRepository.getAddress, which also passes a field
     * and an id. The result is a ClmOptional, so the customer may be absent.
     */
    override fun getCustomer(): Observable<ClmOptional<CustomerDetails>> =
        localRepository.getObservable(CustomerDetails::class.java)

    /**
     * Only sends the PATCH and does not update local storage, so MemberUseCase.send fetches the
     * customer afterwards for the change to show.
     */
    override fun editCustomer(sendCustomer: SendCustomer): Completable =
        tokenRepository.getToken().flatMapCompletable { remoteRepository.editCustomer(it.token, sendCustomer) }

    /**
     * The permissions are wrapped in a SendCustomer whose other fields stay null, so the PATCH
     * carries only the permissions.
     */
    override fun editCustomer(permissions: Permissions): Completable = editCustomer(SendCustomer(permissions = permissions))

    /**
     * The reason field is always the fixed string "-".
     */
    override fun closeAccount(): Completable =
        tokenRepository.getToken().flatMapCompletable { remoteRepository.closeAccount(it.token, mapOf("reason" to "-")) }
}

/**
 * The member's tiers (GET me/tiers, one per recognition schema, marked current) with every schema's tiers
 * in order (GET tiers), and the member's progress trackers, kept in local storage.
 */
class TierRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: RestMemberRepository,
    private val tokenRepository: Architecture.TokenRepository
) : TierContract.TierRepository {

    /**
     * zipWith waits for both Singles and fails if either fails. The member's tiers get current =
     * true and come first, and the schema tiers keep current false. Example: me/tiers gives
     * [PREMIUM of schema A] and tiers gives [BASIC, PREMIUM of schema A], so three rows are stored
     * and one of them is current. The same code can appear in both lists, so the flag, not the
     * code, tells them apart.
     */
    override fun fetchCustomerTiers(): Completable =
        localRepository.fetchAndReplace(tokenRepository, { token ->
            api.getCustomerTiers(token).zipWith(api.getTiers(token)) { own, all -> own.onEach { it.current = true } + all }
        }, TierDataContract.Tier::class.java) { realm, tiers ->
            saveInExecute(realm, tiers)
        }

    /**
     * Takes the first current tier of the schema, and gives an empty optional when none is stored.
     * If one schema held two current tiers, only the first in stored order would count.
     */
    override fun getCustomerTier(schemaCode: String): Observable<ClmOptional<TierDataContract.Tier>> =
        getTiers(schemaCode, true).map { ClmOptional.of(it.firstOrNull()) }

    /**
     * Reads every stored tier and filters in memory on each emission. A row whose schema code is
     * null never matches the non-null schemaCode.
     */
    override fun getTiers(schemaCode: String, current: Boolean): Observable<List<TierDataContract.Tier>> =
        localRepository.getObservableList(TierDataContract.Tier::class.java, null)
            .map { tiers -> tiers.filter { it.recognitionSchemaCode == schemaCode && it.current == current } }

    override fun fetchProgressTrackers(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getProgressTrackers, TierDataContract.ProgressTracker::class.java) { realm, trackers ->
            saveInExecute(realm, trackers)
        }

    override fun getProgressTrackers(): Observable<List<TierDataContract.ProgressTracker>> =
        localRepository.getObservableList(TierDataContract.ProgressTracker::class.java, null)
}
