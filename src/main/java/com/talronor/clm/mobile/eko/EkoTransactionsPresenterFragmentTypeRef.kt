/*
 * Type token keying the fragment argument for the view model lookup.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment

import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsPresenterFragmentTypeRef : TypeReference<Fragment>()
