package com.talronor.clm.mobileapp.media

import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.talronor.clm.mobileapp.media.data.MediaApi
import com.talronor.clm.mobileapp.media.data.MediaRepository
import com.talronor.clm.mobileapp.media.domain.MediaUseCase
import com.talronor.clm.mobileapp.media.presentation.MediaPresenter
import retrofit2.Retrofit

/** The pictures' Kodein module (photo upload, cropper), one of EnterpriseApplication's base modules. */
val mediaModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<MediaApi>() with singleton { instance<Retrofit>().create(MediaApi::class.java) }
    bind<MediaContract.MediaRepository>() with provider { MediaRepository(instance(), instance()) }
    bind<MediaContract.MediaUseCase>() with provider { MediaUseCase(instance(), instance(), instance(), instance()) }
    bind<MediaController>() with provider { MediaControllerImpl(instance()) }
    bind<MediaContract.MediaPresenter>() with provider { MediaPresenter(kodein) }
})
