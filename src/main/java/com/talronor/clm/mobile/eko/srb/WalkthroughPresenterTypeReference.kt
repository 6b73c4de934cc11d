/*
 * Kodein type token for the walkthrough presenter contract, used to bind and resolve it.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract
import com.github.salomonbrys.kodein.TypeReference

internal class WalkthroughPresenterTypeReference : TypeReference<EkoSrbWalkthroughContract.EkoSrbWalkthroughPresenter>()
