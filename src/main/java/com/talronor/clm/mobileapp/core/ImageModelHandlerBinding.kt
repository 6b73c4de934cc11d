package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.Image
import com.talronor.clm.mobileapp.core.data.model.ImageModelHandler
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.*

internal val ImageModelHandlerBinding = Kodein.Module {
    // Provider binding, so a new handler is made on every request and nothing is cached here.
    bind<ModelHandler<Image>>() with provider {
        ImageModelHandler()
    }
}
