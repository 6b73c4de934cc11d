package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

/**
 * Captures the nested ApplicationState type for lookups through Kodein.
 */
class ApplicationStateTypeRef : TypeReference<ApplicationContract.ApplicationState>()
