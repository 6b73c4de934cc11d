/*
 * Kodein type token for looking up the bound Architecture.LocalRepository instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class LocalRepositoryTypeRef : TypeReference<Architecture.LocalRepository>()
