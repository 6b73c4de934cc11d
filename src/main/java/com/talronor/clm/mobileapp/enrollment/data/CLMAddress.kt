package com.talronor.clm.mobileapp.enrollment.data

/** The contact part of an enrollment; the e-mail is the login the member gets. */
data class CLMAddress(var email: String? = null)
