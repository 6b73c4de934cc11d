/*
 * Captures the full generic type ModelHandler<AttributeHeader> so Kodein can resolve it despite
 * JVM type erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.AttributeHeader
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class AttributeHeaderModelHandlerTypeReference : TypeReference<ModelHandler<AttributeHeader>>()
