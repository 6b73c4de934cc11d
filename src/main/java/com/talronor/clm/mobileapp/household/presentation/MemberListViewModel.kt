/*
 * Keeps the household members sorted by id, the account, the logged-in customer and the
 * relationship names in the view state. Init fetches the account and then the members, marking the
 * state loaded afterwards, while observers update the state from storage. makeAheadOfFamily and
 * removeFromFamily post their result first. Only then do they start a second call that refetches
 * the changed data.
 */
package com.talronor.clm.mobileapp.household.presentation

import android.app.Application
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.repository.filter.Order
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.talronor.clm.mobileapp.household.data.model.HouseholdDataContract

/**
 * The household's members, its account (who is head) and the logged-in customer. The head's actions
 * report their result before the members are fetched again, so the result still names the member.
 */
class MemberListViewModel(app: Application) : HouseholdViewModel<HouseholdContract.MemberListViewState>(app),
    HouseholdContract.MemberListViewModel {

    override fun getDefaultViewState() = HouseholdContract.MemberListViewState()

    init {
        call(repository.fetchHouseholdAccount().andThen(repository.fetchHouseholdCustomers())) {
            setState(state.copy(loadingState = Architecture.CLMLoadingState.LOADED))
        }
        // Members are sorted ascending by ID_FIELD; for example, ids 7, 3 and 12 are listed as 3,
        // 7, 12.
        observe(repository.getHouseholdCustomers(predicateFactory.sort(null, HouseholdDataContract.HouseholdCustomer.ID_FIELD, Order.ASCENDING))) {
            setState(state.copy(customers = it))
        }
        observe(repository.getHouseholdAccount()) { setState(state.copy(account = it.value)) }
        observeCustomer { setState(state.copy(customerDetails = it)) }
        observeRelationships { setState(state.copy(relationShipList = it)) }
    }

    /**
     * The event is posted before the account refetch starts, and errors from the refetch are shown
     * by that separate call.
     */
    override fun makeAheadOfFamily(id: Long) = call(repository.makeAheadOfFamily(id)) {
        postEvent(HouseholdContract.ChangeHeadOfHouseholdSuccessResult())
        call(repository.fetchHouseholdAccount())
    }

    override fun removeFromFamily(id: Long) = call(repository.removeFromFamily(id)) {
        postEvent(HouseholdContract.RemoveFromFamilySuccessResult())
        call(repository.fetchHouseholdCustomers())
    }
}
