/*
 * Subclasses TypeReference so the generic presenter type can be captured for a Kodein lookup.
 */
package com.talronor.clm.mobile.eko.household

import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoFamilyListScreenInjectInstanceDefault1: TypeReference<HouseholdContract.FamilyListPresenter>()
