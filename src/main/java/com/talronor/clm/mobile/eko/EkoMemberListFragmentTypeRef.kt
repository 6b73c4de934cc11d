/*
 * Captures the Fragment type as a Kodein TypeReference for lookups.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListFragmentTypeRef : TypeReference<Fragment>()
