/*
 * Captures the generic type ModelHandler<AuthenticationData> for Kodein, keeping its type argument
 * past JVM erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AuthenticationData
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class AuthenticationDataModelHandlerTypeReference : TypeReference<ModelHandler<AuthenticationData>>()
