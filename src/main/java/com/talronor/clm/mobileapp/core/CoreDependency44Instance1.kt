/*
 * Type token naming Retrofit, used to build the image repository.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

import retrofit2.Retrofit

internal class CoreDependency44Instance1 : TypeReference<Retrofit>()
