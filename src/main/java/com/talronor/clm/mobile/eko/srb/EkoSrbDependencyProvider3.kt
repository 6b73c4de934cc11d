/*
 * Captures EkoSrbDedicatedRestRepository in a Kodein TypeReference subclass, so the type can be
 * read back at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRestRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider3 : TypeReference<EkoSrbDedicatedRestRepository>()
