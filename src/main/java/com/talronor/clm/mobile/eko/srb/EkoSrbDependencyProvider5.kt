/*
 * Captures EkoSrbRemoteNotificationHandlerImpl as a Kodein TypeReference, separate from the other
 * reference class naming this same implementation.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.communication.EkoSrbRemoteNotificationHandlerImpl
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider5 : TypeReference<EkoSrbRemoteNotificationHandlerImpl>()
