/*
 * Registers the communication area with Kodein. Message models are read through a Gson that maps
 * interfaces to concrete classes, and push-token and notification handling are bound by provider
 * and by context factory. The FAQ use case is built on the CMS Retrofit from the CMS module. The
 * message chain runs from the tagged Retrofit to the Retrofit interface, the REST repository, the
 * communication repository and the use case, each taken from the binding before it.
 * `allowSilentOverride = false` means any rebinding of these types must be declared as an
 * override.
 */
package com.talronor.clm.mobileapp.communication

import android.content.Context
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.factory
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.provider
import com.github.salomonbrys.kodein.singleton
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.talronor.clm.mobileapp.cms.CmsContract
import com.talronor.clm.mobileapp.cms_faq.CmsFaqContract
import com.talronor.clm.mobileapp.cms_faq.data.CmsFaqUseCase
import com.talronor.clm.mobileapp.cms_faq.data.RestCmsFaqRepository
import com.talronor.clm.mobileapp.communication.data.CommunicationRepository
import com.talronor.clm.mobileapp.communication.data.MessageBoardUseCase
import com.talronor.clm.mobileapp.communication.data.MessageModelHandler
import com.talronor.clm.mobileapp.communication.data.NotificationRepository
import com.talronor.clm.mobileapp.communication.data.RestNotificationRepository
import com.talronor.clm.mobileapp.communication.data.model.Message
import com.talronor.clm.mobileapp.communication.data.repositories.MessagesRestRepository
import com.talronor.clm.mobileapp.communication.data.repositories.MessagesRetrofitRepository
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ProgramInterceptor
import com.talronor.clm.mobileapp.core.RequestRouteAdapter
import com.talronor.clm.mobileapp.core.RestUtils
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * The communication area's Kodein module, one of the base modules EnterpriseApplication loads: the
 * message board, the push token and the push handler (each program may bind its own handler), the
 * CMS's FAQ.
 */
val communicationModule = Kodein.Module(allowSilentOverride = false, init = {
    bind<ModelHandler<Message>>() with provider { MessageModelHandler() }
    // The loyalty API, read with the model classes the handler names for the messages' interface.
    bind<Retrofit>(COMMUNICATION_RETROFIT_TAG) with singleton {
        // Gson cannot create an interface, so each mapping gets a deserializer that reads the JSON
        // as the model class. With the handler bound above, a JSON object expected as `Message` is
        // read as `MessageImpl`.
        val gson = GsonBuilder().apply {
            instance<ModelHandler<Message>>().getClassMappings().forEach { (type, model) ->
                registerTypeAdapter(type, JsonDeserializer { json, _, context -> context.deserialize<Any>(json, model) })
            }
        }.create()
        // The configuration and the route adapter come from untagged bindings, unlike the CMS
        // Retrofit, which uses its own tagged configuration.
        RestUtils.prepareRetrofit(instance(), { _, client ->
            client.addInterceptor(instance<Architecture.HeaderInterceptor>() as Interceptor)
            // Interceptors run in the order they are added, so this one sees each request after
            // the header interceptor.
            client.addInterceptor(ProgramInterceptor(instance()))
        }, { RequestRouteAdapter(instance()) }, gson)
    }
    bind<MessagesRetrofitRepository>() with singleton { instance<Retrofit>(COMMUNICATION_RETROFIT_TAG).create(MessagesRetrofitRepository::class.java) }
    bind<MessageBoardContract.MessageRestRepository>() with provider { MessagesRestRepository(instance()) }
    bind<MessageBoardContract.CommunicationRepository>() with provider { CommunicationRepository(instance(), instance(), instance(), instance()) }
    bind<MessageBoardContract.UseCase>() with provider { MessageBoardUseCase(instance(), instance(), instance(), instance()) }

    bind<RestNotificationRepository>() with singleton { instance<Retrofit>().create(RestNotificationRepository::class.java) }
    bind<NotificationContract.NotificationRepository>() with provider { NotificationRepository(instance(), instance(), instance(), instance()) }
    bind<NotificationContract.NotificationRepository>() with factory { _: Context -> instance<NotificationContract.NotificationRepository>() }
    bind<NotificationContract.RemoteNotificationHandler>() with provider(RemoteNotificationHandlerProvider)
    bind<NotificationContract.RemoteNotificationHandler>() with factory(RemoteNotificationHandlerFactory)

    bind<RestCmsFaqRepository>() with singleton { instance<Retrofit>(CmsContract.CMS_RETROFIT_TAG).create(RestCmsFaqRepository::class.java) }
    bind<CmsFaqContract.UseCase>() with provider { CmsFaqUseCase(instance(), instance(), instance(), instance(), instance()) }
})

/**
 * The tag under which the message Retrofit is bound. The notification API below uses the untagged
 * Retrofit instead.
 */
const val COMMUNICATION_RETROFIT_TAG = "COMMUNICATION_RETROFIT_TAG"
