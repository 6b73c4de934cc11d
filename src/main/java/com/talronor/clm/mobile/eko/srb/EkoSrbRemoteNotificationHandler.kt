package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.communication.NotificationContract

/** The srb programs' push handler, as ekoSrbDependency binds it. */
typealias EkoSrbRemoteNotificationHandler = NotificationContract.RemoteNotificationHandler
