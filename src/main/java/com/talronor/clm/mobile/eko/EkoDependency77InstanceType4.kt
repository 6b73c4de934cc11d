/*
 * Type token for Architecture.UiEventHandler, built by a factory that takes a CustomView.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency77InstanceType4 : TypeReference<Architecture.UiEventHandler>()
