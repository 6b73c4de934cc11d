/*
 * Captures the generic type ModelHandler<Currency> for Kodein, keeping its type argument past JVM
 * erasure.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.Currency
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class CurrencyModelHandlerTypeReference : TypeReference<ModelHandler<Currency>>()
