/*
 * Kodein type token capturing the Architecture.UiEventHandler type for lookups.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class UiEventHandlerTypeReference : TypeReference<Architecture.UiEventHandler>()
