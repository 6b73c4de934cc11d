/*
 * Type token for Architecture.TokenRepository, the result type of a Context-argument factory
 * lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency76InstanceType4 : TypeReference<Architecture.TokenRepository>()
