/*
 * Captures ApplicationContract.ApplicationState as a Kodein TypeReference, so lookups can use the
 * full generic type.
 */
package com.talronor.clm.mobileapp.core

class ApplicationStateTypeRef : com.github.salomonbrys.kodein.TypeReference<ApplicationContract.ApplicationState>()
