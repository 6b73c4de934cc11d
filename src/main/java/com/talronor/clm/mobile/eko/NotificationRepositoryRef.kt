/*
 * Kodein type token for NotificationContract.NotificationRepository, held in the generic argument
 * of the TypeReference superclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.communication.NotificationContract
import com.github.salomonbrys.kodein.TypeReference

internal class NotificationRepositoryRef: TypeReference<NotificationContract.NotificationRepository>()
