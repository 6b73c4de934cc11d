/*
 * Always answers the ImageRenderer.Config binding with WITH_AUTH_HEADERS, whatever the container
 * argument holds.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object ImageRendererConfigProvider : (NoArgBindingKodein) -> ImageRenderer.Config {

    override fun invoke(singleton: NoArgBindingKodein): ImageRenderer.Config = ImageRenderer.Config.WITH_AUTH_HEADERS

}
