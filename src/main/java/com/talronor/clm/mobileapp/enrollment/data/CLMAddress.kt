package com.talronor.clm.mobileapp.enrollment.data

/** The contact part of an enrollment: e-mail, mobile and city (its code). */
data class CLMAddress(var email: String? = null, var mobile: String? = null, var city: String? = null)
