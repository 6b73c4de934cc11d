package com.talronor.clm.mobileapp.member.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.talronor.clm.mobileapp.member.MemberContract
import com.talronor.clm.mobileapp.member.data.model.CustomerDetails
import io.reactivex.Completable
import io.reactivex.Observable
import com.talronor.clm.mobileapp.points.balance.BalanceContract

/** The customer: fetched when the stored one is stale (or forced); errors of the server come as ApiError. */
class MemberUseCase(
    private val repository: MemberContract.MemberRepository,
    private val synchronizationManager: DataSynchronizationContract.DataSynchronizationManager,
    private val errorHandler: Architecture.ErrorHandler,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val balanceUseCase: BalanceContract.UseCase
) : MemberContract.MemberUseCase {

    override fun getMainBalance(): Observable<MemberContract.MainBalance> =
        balanceUseCase.getBalanceWrapper().mergeWith(balanceUseCase.updateBalances().onErrorComplete())
            .map { wrapper -> MemberContract.MainBalance((wrapper.value?.pointBalances?.firstOrNull { it.mainBalance }?.points ?: 0L).toString()) }

    override fun getCustomer(): Observable<ClmOptional<CustomerDetails>> =
        repository.getCustomer().mergeWith(updateCustomer())

    override fun updateCustomer(force: Boolean): Completable =
        repository.fetchCustomer()
            .compose(synchronizationManager.checkIfNeeded(CustomerDetails::class.java, force))
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun editPermissions(permissions: Map<String, Boolean>): Completable =
        repository.editPermissions(permissions)
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun closeAccount(): Completable =
        repository.closeAccount()
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())
}
