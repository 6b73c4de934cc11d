package com.talronor.clm.mobile.eko

/**
 * INIT Screens
 */
val INIT_SCREENS: Array<EkoScreen> = arrayOf(
    EMPTY_SCREEN,
    WALKTHROUGH_SCREEN,
    LOGIN_SCREEN,
    ENROLL_SCREEN,
    RESET_PASSWORD_SCREEN
)
