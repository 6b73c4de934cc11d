/*
 * Subclasses TypeReference so the generic Pair type keeps its arguments when used as a Kodein
 * argument type.
 */
package com.talronor.clm.mobile.eko.household

import androidx.fragment.app.Fragment
import com.talronor.clm.mobileapp.household.HouseholdContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoFamilyListScreenInjectWith1: TypeReference<Pair<HouseholdContract.FamilyListView, Fragment>>()
