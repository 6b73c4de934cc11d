/*
 * Subclassing TypeReference keeps MediaContract.MediaPresenter as a type Kodein can resolve.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.media.MediaContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterNavigateFromTransactionRef : TypeReference<MediaContract.MediaPresenter>()
