/*
 * Captures FilterContract.FilterViewModel as a Kodein type token via its generic superclass.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class FilterViewModelTypeReference : TypeReference<FilterContract.FilterViewModel>()
