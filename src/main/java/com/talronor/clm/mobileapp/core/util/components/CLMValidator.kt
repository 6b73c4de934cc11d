package com.talronor.clm.mobileapp.core.util.components

/**
 * Patterns the core checks input against when the program's parameters give none.
 */
object CLMValidator {
    val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
}
