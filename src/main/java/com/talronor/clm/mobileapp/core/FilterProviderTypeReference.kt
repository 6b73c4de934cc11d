/*
 * Captures FilterContract.FilterProvider as a Kodein type token via its generic superclass.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class FilterProviderTypeReference : TypeReference<FilterContract.FilterProvider>()
