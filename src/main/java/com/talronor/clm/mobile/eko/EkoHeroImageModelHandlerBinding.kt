/*
 * Binds EkoHeroImageModelHandler as a lazily created singleton that the generic ModelHandler
 * binding resolves and reuses.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dedicated.data.model.EkoHeroImageModelHandler
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.singleton

val EkoHeroImageModelHandlerBinding = Kodein.Module {

    bind<EkoHeroImageModelHandler>() with singleton {
        EkoHeroImageModelHandler()
    }

}
