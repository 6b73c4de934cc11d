package com.talronor.clm.mobile.eko.dedicated.data.model

import com.talronor.clm.mobileapp.core.data.model.ModelHandler

/** The hero images are stored as the EkoHeroImage class itself. */
class EkoHeroImageModelHandler : ModelHandler<EkoDedicatedDataContract.EkoHeroImage> {

    override fun instantiate() = EkoDedicatedDataContract.EkoHeroImage()

    override fun getClassMappings(): Map<Class<*>, Class<*>> =
        mapOf(EkoDedicatedDataContract.EkoHeroImage::class.java to EkoDedicatedDataContract.EkoHeroImage::class.java)
}
