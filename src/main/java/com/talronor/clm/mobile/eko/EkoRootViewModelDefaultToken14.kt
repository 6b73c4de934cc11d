/*
 * Kodein type token for EkoArchitecture.EkoRootViewModel, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference

internal class EkoRootViewModelDefaultToken14: TypeReference<EkoArchitecture.EkoRootViewModel>() {}
