/*
 * Kodein type token for Fragment, the argument that selects the auction-list view model.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class AuctionListPresenterFragmentTypeRef : TypeReference<Fragment>()
