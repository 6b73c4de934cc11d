/*
 * Builds one Kodein module that maps contracts to concrete implementations. A singleton binding
 * builds one shared instance the first time it is asked for, a provider builds a new instance on
 * each lookup, and a factory takes an argument at lookup and builds a new instance from it. Every
 * instance() call resolves from the same container, so each constructor receives whatever that
 * container holds for the inferred type and tag. Bindings with overrides = true replace an
 * existing binding of the same type and tag, which Kodein accepts only where overriding is
 * allowed.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.cms.CmsContract
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.inSet
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.google.gson.reflect.TypeToken
import io.ktor.client.HttpClient

val ekoSrbDependency = Kodein.Module {
    // Untagged client; the CMS client below is bound separately under
    // CmsContract.CMS_REST_CLIENT_TAG, so the two do not replace each other.
    bind<HttpClient>() with singleton { KtorFactory.UserStoreClient(instance()) }
    bind<SrbFacade>(overrides = true) with singleton { SrbFacade(instance(), instance(), instance()) }
    // Tagged provider read by the CMS repository factory below, which gets a fresh
    // FreeAccountDependencyHelper each time it builds a repository.
    bind<KodeinAware>("DEFAULT_LANGUAGE", overrides = true) with provider { FreeAccountDependencyHelper() }
    // The factory argument is Unit, so callers look it up with Unit and get a new
    // SrbSectionDelegate per call.
    bind<LocalTransactionDelegate>(overrides = true) with factory { _: Unit -> SrbSectionDelegate(instance(), instance()) }
    bind<HttpClient>(CmsContract.CMS_REST_CLIENT_TAG, overrides = true) with singleton { KtorFactory.CMSClient(instance(), instance()) }
    bind<OfferContract.Repository>(overrides = true) with provider { SrbOfferRepository(instance(), instance(), instance()) }
    bind<CmsContract.Repository>(overrides = true) with factory { baseUrl: String -> SrbCmsRepository(instance(), instance("DEFAULT_LANGUAGE"), baseUrl, instance(), instance()) }
    // Resolves the tagged CMS client, not the untagged client bound at the top.
    bind<CmsContract.Helper>(overrides = true) with singleton { SrbCmsHelper(instance(CmsContract.CMS_REST_CLIENT_TAG), instance(), instance(), instance()) }
    bind<Balance>() with provider { SrbBalance() }
    bind<ActivityHelper>() with provider { SrbActivityHelper(instance(), instance(), instance(), instance()) }
    bind<AccountMenuContract.Repository>() with singleton { AccountMenuC20Repository(instance(), instance(), instance(), instance()) }
    bind<Balances.Helper>(overrides = true) with provider { BalanceHelper(instance(), instance(), instance(), instance(), instance()) }
    // The anonymous TypeToken subclass keeps the List<Transaction> element type at runtime for
    // Gson, which erasure would otherwise drop.
    bind<Store>(overrides = true) with factory { settings: Store.Settings -> Store(settings, object : TypeToken<List<Transaction>>() {}, instance(), instance()) }
    bind<DataStorage>() with factory { type: DataStorage.Type -> ActivityHistoryDataStorage(instance(), instance(), type, instance(), instance()) }
    bind<ActivityContract.Repository>(overrides = true) with factory { baseAddres: String -> SrbActivityRepository(instance(), instance(), baseAddres) }
    bind<RegistrationContract.CitiesRepository>(overrides = true) with provider { SRBCitiesRepository(instance(), instance(), instance(), instance()) }
    // Only CACHE selects the cache storage; every other type gets the wrapper.
    bind<Balances.DataStorage>(overrides = true) with factory { type: Balances.DataStorage.Type -> if (type == Balances.DataStorage.Type.CACHE) AccountBalanceCacheDataStorage(instance()) else AccountBalanceDataStorageWrapper(instance()) }
    bind<CustomerContract.CustomerRepository>(overrides = true) with provider { SrbCustomerRepository(instance(), instance(), instance()) }
    bind<MobileMoneyContract.MobileMoneyRepository>(overrides = true) with provider { MobileMoneyRepositoryImpl(instance(), instance(), instance()) }
    bind<RegistrationContract.OldActivation>(overrides = true) with factory { secondAuthenticationRepository: DelegatedRepositories.SecondAuthenticationRepository -> OldActivationHelper(instance(), instance(), instance(), instance()) }
    bind<AccountMenuContract.ActivationRepository>(overrides = true) with factory { baseAddress: String -> SrbActivationRepository(instance(), baseAddress, instance(), instance()) }
    bind<CompanyRepository>() with singleton { CompanyRepositoryImpl(instance(), instance(), instance(), instance()) }
    // inSet adds this provider to the container's set of TransactionFilterComponent.
    bind<TransactionFilterComponent>().inSet() with provider {
        TransactionFilterComponent(
            instance(),
            instance("TransactionFilterComponent")
        )
    }
    bind<AlternativeAreasContract.Config>("TransactionFilterComponent") with provider { AlternativeAreasConfig() }
    // Tagged singleton, so every lookup by this tag shares one
    // CompositionTransactionFilterComponent.
    bind<TransactionFilterComponent>("TransactionFilterComponent", overrides = true) with singleton { CompositionTransactionFilterComponent() }
    // The lookup argument is passed through as the repository's type.
    bind<RegulationsRepository>(overrides = true) with factory { type: RegulationsRepository.Type -> RegulationsDBRepository(instance(), instance(), instance(), instance(), type) }
    bind<VisaContract.CampaignDataConverter>(overrides = true) with provider { CampaignDataToVisaTypeConverter(instance()) }
    bind<VisaContract.Repository>(overrides = true) with factory { baseUrl: String -> VisaRepositoryImpl(instance(), instance(), baseUrl) }
}
