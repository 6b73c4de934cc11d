package com.talronor.clm.mobile.eko.srb

// Screens shown before the user is logged in
val INIT_SCREENS = arrayOf<EkoSrbScreen>(
    EMPTY_SCREEN,
    WALKTHROUGH_SCREEN,
    LOGIN_SCREEN,
    ENROLL_SCREEN,
    RESET_PASSWORD_SCREEN
)
