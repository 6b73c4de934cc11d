package com.talronor.clm.mobileapp.core.data.model

/** The stored classes whose data is removed when the member's data is wiped (log out, re-enrolment). */
class RealmDataConfiguration(vararg val removableClasses: Class<*>)
