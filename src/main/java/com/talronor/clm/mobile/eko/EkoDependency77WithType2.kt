/*
 * Type token declaring Architecture.CustomView as the argument type of the UI event handler
 * factory.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency77WithType2 : TypeReference<Architecture.CustomView>()
