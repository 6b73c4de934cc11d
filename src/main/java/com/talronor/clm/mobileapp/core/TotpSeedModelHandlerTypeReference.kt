/*
 * Captures ModelHandler<TotpSeed>, the type TotpSeedModelHandlerProvider returns, as a Kodein type
 * token.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import com.github.salomonbrys.kodein.TypeReference

internal class TotpSeedModelHandlerTypeReference : TypeReference<ModelHandler<TotpSeed>>()
