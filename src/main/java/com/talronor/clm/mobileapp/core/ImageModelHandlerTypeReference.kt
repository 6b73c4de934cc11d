/*
 * Captures the generic type ModelHandler<Image> for Kodein, keeping its type argument past
 * erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.Image
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class ImageModelHandlerTypeReference : TypeReference<ModelHandler<Image>>()
