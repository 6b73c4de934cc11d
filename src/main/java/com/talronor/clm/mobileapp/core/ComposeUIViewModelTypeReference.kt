/*
 * Captures ComposeUIContract.ComposeUIViewModel as a Kodein type token through the generic
 * TypeReference superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.examplecomposeui.ComposeUIContract
import com.github.salomonbrys.kodein.TypeReference

internal class ComposeUIViewModelTypeReference : TypeReference<ComposeUIContract.ComposeUIViewModel>()
