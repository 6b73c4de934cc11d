/*
 * Kodein type token for the remote notification handler contract, used to bind and resolve
 * handlers.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.communication.NotificationContract
import com.github.salomonbrys.kodein.TypeReference

internal class RemoteNotificationHandlerTypeReference : TypeReference<NotificationContract.RemoteNotificationHandler>()
