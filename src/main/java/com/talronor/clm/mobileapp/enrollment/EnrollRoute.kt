package com.talronor.clm.mobileapp.enrollment

import java.io.Serializable

/** Where an enrollment screen goes next. */
sealed class EnrollRoute : Serializable

/** After a successful enrollment: the member is logged in, on to the program's home. */
object LOGIN_ROUTE : EnrollRoute()
