/*
 * Kodein type token for the nested ImageRenderer.Config type, captured by subclassing
 * TypeReference.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.github.salomonbrys.kodein.TypeReference

internal class ImageRendererConfigReference: TypeReference<ImageRenderer.Config>()
