/*
 * Type token naming Architecture.CustomView as the argument type for With() lookups.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CustomViewTypeRef : TypeReference<Architecture.CustomView>()
