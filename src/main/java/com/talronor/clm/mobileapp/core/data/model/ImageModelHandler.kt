package com.talronor.clm.mobileapp.core.data.model

/**
 * The stored images: Image is its own implementing class, and every attribute comes from the server.
 */
class ImageModelHandler : ModelHandler<Image> {

    override fun instantiate(): Image = Image()

    override fun getClassMappings(): Map<Class<*>, Class<*>> = mapOf(Image::class.java to Image::class.java)
}
