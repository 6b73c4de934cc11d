/*
 * Kodein type token for FilterContract.FilterProvider, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.FilterContract
import com.github.salomonbrys.kodein.TypeReference

internal class FilterProviderToken17: TypeReference<FilterContract.FilterProvider>() {}
