/*
 * A Kodein type token for the nested MediaContract.MediaPresenter, held as the subclass's generic
 * argument.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.media.MediaContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterNavigateFromCustomerDetailsRef : TypeReference<MediaContract.MediaPresenter>()
