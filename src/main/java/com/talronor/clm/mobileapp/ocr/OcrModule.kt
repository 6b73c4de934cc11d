package com.talronor.clm.mobileapp.ocr

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.ocr.data.OcrApi
import com.talronor.clm.mobileapp.ocr.domain.OcrUseCase
import com.talronor.clm.mobileapp.ocr.presentation.ReceiptFilter
import retrofit2.Retrofit

/** The receipts' Kodein module, one of EnterpriseApplication's base modules. */
val ocrModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<OcrApi>() with singleton { instance<Retrofit>().create(OcrApi::class.java) }
    bind<OcrContract.OcrUseCase>() with provider { OcrUseCase(instance(), instance(), instance(), instance(), instance()) }
    bind<ReceiptFilter>() with provider { ReceiptFilter(instance(), instance(), instance()) }
})
