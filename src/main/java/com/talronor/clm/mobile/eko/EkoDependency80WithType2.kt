/*
 * Type token declaring Architecture.CustomView as a Kodein factory argument type.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency80WithType2 : TypeReference<Architecture.CustomView>()
