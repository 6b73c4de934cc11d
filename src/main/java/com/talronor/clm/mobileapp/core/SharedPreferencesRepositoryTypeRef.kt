/*
 * Kodein type token for looking up the bound Architecture.SharedPreferencesRepository instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SharedPreferencesRepositoryTypeRef : TypeReference<Architecture.SharedPreferencesRepository>()
