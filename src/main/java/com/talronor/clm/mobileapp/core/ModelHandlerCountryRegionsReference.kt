/*
 * Kodein type token for ModelHandler<CountryRegions>; the subclass keeps CountryRegions visible,
 * which a plain ModelHandler class literal would lose.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.CountryRegions
import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.github.salomonbrys.kodein.TypeReference

internal class ModelHandlerCountryRegionsReference : TypeReference<ModelHandler<CountryRegions>>()
