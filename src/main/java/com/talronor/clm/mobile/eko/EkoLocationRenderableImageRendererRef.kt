/*
 * Kodein type token for ImageRenderer, looked up with a Context argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationRenderableImageRendererRef : TypeReference<ImageRenderer>()
