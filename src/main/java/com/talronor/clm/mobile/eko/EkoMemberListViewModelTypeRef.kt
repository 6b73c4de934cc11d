/*
 * Captures HouseholdContract.MemberListViewModel as a Kodein TypeReference for lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListViewModelTypeRef : TypeReference<HouseholdContract.MemberListViewModel>()
