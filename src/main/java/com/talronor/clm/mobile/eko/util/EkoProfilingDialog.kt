package com.talronor.clm.mobile.eko.util

/** The srb pages name the consent dialog from here. */
typealias EkoProfilingDialog = com.talronor.clm.mobile.eko.util.component.EkoProfilingDialog
