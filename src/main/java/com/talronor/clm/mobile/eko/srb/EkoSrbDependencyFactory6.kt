/*
 * Captures the concrete EkoSrbRemoteNotificationHandlerImpl class, not an interface, as a Kodein
 * TypeReference for runtime lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.communication.EkoSrbRemoteNotificationHandlerImpl
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory6 : TypeReference<EkoSrbRemoteNotificationHandlerImpl>()
