/*
 * Type token naming Architecture.Router for container lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependency70Router : TypeReference<Architecture.Router>()
