package com.talronor.clm.mobileapp.redemption.reward.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Retrofit like the core's whose JSON reads each model interface into the stored class that
 * implements it (Reward into RewardImpl…), as the models' ModelHandlers map them.
 */
fun Retrofit.readingModels(mappings: Map<Class<*>, Class<*>>): Retrofit {
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(object : TypeAdapterFactory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
            mappings[type.rawType]?.let { gson.getAdapter(it) as TypeAdapter<T> }
    }).create()
    return newBuilder().apply { converterFactories().add(0, GsonConverterFactory.create(gson)) }.build()
}
