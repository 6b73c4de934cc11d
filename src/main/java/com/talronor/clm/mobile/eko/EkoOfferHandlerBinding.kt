/*
 * Binds EkoOfferHandler as one lazily created singleton that takes no dependencies from the
 * container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.offer.data.EkoOfferHandler
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.singleton

val EkoOfferHandlerBinding = Kodein.Module {
    bind<EkoOfferHandler>() with singleton {
        EkoOfferHandler()
    }

}
