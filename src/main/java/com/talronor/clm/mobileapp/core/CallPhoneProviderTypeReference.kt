/*
 * Captures Architecture.CallPhoneProvider as a Kodein type token via its generic superclass.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CallPhoneProviderTypeReference : TypeReference<Architecture.CallPhoneProvider>()
