/*
 * Captures EkoSrbDedicatedRepository in a Kodein TypeReference subclass, keeping the type at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.dedicated.EkoSrbDedicatedRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider4 : TypeReference<EkoSrbDedicatedRepository>()
