package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.*

val DefaultLanguageBinding = Kodein.Module {
    // Bound on Pair<String, String> under the tag its readers ask for.
    bind<Pair<String, String>>("DEFAULT_LANGUAGE") with provider {
        "en" to "English"
    }
}
