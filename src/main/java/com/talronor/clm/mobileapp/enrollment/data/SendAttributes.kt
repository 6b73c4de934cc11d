package com.talronor.clm.mobileapp.enrollment.data

/** A customer attribute sent with the enrollment: its code and the value chosen. */
data class SendAttributes(val code: String?, val value: String?)
