package com.talronor.clm.mobileapp.communication.data.model

import com.talronor.clm.mobileapp.core.data.model.ActionModel

/** A push notification as the app shows it: its texts and what a tap on it opens. */
data class NotificationModel(
    val title: String?,
    val body: String?,
    val icon: String? = null,
    val clickAction: ActionModel? = null
)
