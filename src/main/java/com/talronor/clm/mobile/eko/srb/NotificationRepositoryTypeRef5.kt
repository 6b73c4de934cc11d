/*
 * Keeps NotificationContract.NotificationRepository available as a runtime type, letting Kodein
 * key a binding on it.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.communication.NotificationContract
import com.github.salomonbrys.kodein.TypeReference

internal class NotificationRepositoryTypeRef5 : TypeReference<NotificationContract.NotificationRepository>()
