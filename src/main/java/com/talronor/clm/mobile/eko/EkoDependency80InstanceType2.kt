/*
 * Type token for Architecture.Router in an untagged Kodein lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency80InstanceType2 : TypeReference<Architecture.Router>()
