/*
 * Kodein type key that resolves a MediaContract.MediaPresenter binding by its generic type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.media.MediaContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterNavigateFromCustomerDetailsMediaPresenter : TypeReference<MediaContract.MediaPresenter>()
