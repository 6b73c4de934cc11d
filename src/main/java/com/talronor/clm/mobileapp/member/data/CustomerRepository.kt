package com.talronor.clm.mobileapp.member.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.TierContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import com.talronor.clm.mobileapp.member.data.model.TierDataContract
import com.talronor.clm.mobileapp.points.fetchAndReplace
import io.reactivex.Completable
import io.reactivex.Observable

/** The customer (GET me), kept in local storage as one CustomerDetails. */
class CustomerRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: RestMemberRepository,
    private val tokenRepository: Architecture.TokenRepository
) : MemberContract.MemberRepository {

    override fun fetchCustomer(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getCustomer, CustomerDetails::class.java) { realm, customer ->
            saveInExecute(realm, customer)
        }

    override fun getCustomer(): Observable<ClmOptional<CustomerDetails>> =
        localRepository.getObservable(CustomerDetails::class.java)

    override fun editPermissions(permissions: Map<String, Boolean>): Completable =
        tokenRepository.getToken().flatMapCompletable { api.editCustomer(it.token, mapOf("permissions" to permissions)) }

    override fun closeAccount(): Completable =
        tokenRepository.getToken().flatMapCompletable { api.closeAccount(it.token, mapOf("reason" to "")) }
}

/** The member's tiers (GET me/tiers), one per recognition schema, kept in local storage. */
class TierRepository(
    private val localRepository: Architecture.LocalRepository,
    private val api: RestMemberRepository,
    private val tokenRepository: Architecture.TokenRepository
) : TierContract.TierRepository {

    override fun fetchCustomerTiers(): Completable =
        localRepository.fetchAndReplace(tokenRepository, api::getCustomerTiers, TierDataContract.Tier::class.java) { realm, tiers ->
            saveInExecute(realm, tiers)
        }

    override fun getCustomerTier(schemaCode: String): Observable<ClmOptional<TierDataContract.Tier>> =
        localRepository.getObservable(TierDataContract.Tier::class.java, "recognitionSchemaCode", schemaCode)
}
