package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.singleton

val EkoRouterBinding = Kodein.Module {
    // Singleton: the same router instance is returned for every lookup.
    bind<EkoRouter>() with singleton {
        // The binding receiver itself is handed over as the router's Kodein
        EkoRouter(kodein = this)
    }
}
