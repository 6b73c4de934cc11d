/*
 * Kodein type token for looking up the bound ApplicationContract.ApplicationState instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class ApplicationStateTypeRef : TypeReference<ApplicationContract.ApplicationState>()
