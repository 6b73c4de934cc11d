/*
 * Captures the generic Architecture.UseCase type as a Kodein TypeReference token.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class ArchitectureUseCaseRef : TypeReference<Architecture.UseCase>()
