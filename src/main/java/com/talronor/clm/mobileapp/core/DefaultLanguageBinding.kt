package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.*

val DefaultLanguageBinding = Kodein.Module {
    // Bound on the bare Pair<String, String> type, so any other binding of that type clashes.
    bind<Pair<String, String>>() with provider {
        "en" to "English"
    }
}
