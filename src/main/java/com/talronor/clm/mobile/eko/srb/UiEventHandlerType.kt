/*
 * Kodein type token capturing Architecture.UiEventHandler for type-keyed binding lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class UiEventHandlerType : TypeReference<Architecture.UiEventHandler>()
