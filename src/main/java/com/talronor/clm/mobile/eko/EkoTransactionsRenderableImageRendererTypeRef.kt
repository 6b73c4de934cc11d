/*
 * Type token for the image renderer, which is resolved with a context argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsRenderableImageRendererTypeRef : TypeReference<ImageRenderer>()
