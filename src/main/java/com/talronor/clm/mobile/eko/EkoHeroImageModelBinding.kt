/*
 * Exposes the hero image handler under its generic ModelHandler type, so consumers of that type
 * get the concrete handler.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.dedicated.data.model.EkoDedicatedDataContract
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.singleton

val EkoHeroImageModelBinding = Kodein.Module {
    bind<ModelHandler<EkoDedicatedDataContract.EkoHeroImage>>() with singleton {
       // Delegates to the concrete handler binding, which is a singleton, so both type keys yield
       // the same object.
       instance<com.talronor.clm.mobile.eko.dedicated.data.model.EkoHeroImageModelHandler>()
    }
}
