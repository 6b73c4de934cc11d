/*
 * Keeps the household's total point balance in the view state. The init block starts a server
 * fetch of the balance and separately observes the stored balance, copying it into the state on
 * each emission. An empty stored value gives 0 points.
 */
package com.talronor.clm.mobileapp.household.presentation

import android.app.Application
import com.talronor.clm.mobileapp.household.HouseholdContract

/** The household's points: fetched, then shown from local storage. */
class FamilyListViewModel(app: Application) : HouseholdViewModel<HouseholdContract.FamilyListViewState>(app),
    HouseholdContract.FamilyListViewModel {

    override fun getDefaultViewState() = HouseholdContract.FamilyListViewState()

    init {
        call(repository.fetchHouseholdBalance())
        observe(repository.getHouseholdBalance()) { setState(state.copy(totalPointsBalance = it.value?.totalPointBalance ?: 0)) }
    }
}
