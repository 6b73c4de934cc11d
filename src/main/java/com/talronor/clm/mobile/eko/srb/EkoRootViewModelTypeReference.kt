/*
 * Kodein type token for the Eko root view model, used for binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.EkoArchitecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRootViewModelTypeReference : TypeReference<EkoArchitecture.EkoRootViewModel>()
