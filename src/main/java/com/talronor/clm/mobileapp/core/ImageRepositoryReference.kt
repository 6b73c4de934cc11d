/*
 * Kodein type token for ImageRepositoryContract, captured through the generic supertype; the class
 * body is empty.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.image.data.ImageRepositoryContract
import com.github.salomonbrys.kodein.TypeReference

internal class ImageRepositoryReference: TypeReference<ImageRepositoryContract>() {
}
