/*
 * Kodein TypeReference subclass whose captured type argument is EkoHeaderMoreMenuComponentModel,
 * readable at runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.more.header.EkoHeaderMoreMenuComponentModel
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding44 : TypeReference<EkoHeaderMoreMenuComponentModel>()
