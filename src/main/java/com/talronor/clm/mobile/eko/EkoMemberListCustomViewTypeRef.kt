/*
 * Captures Architecture.CustomView as a Kodein TypeReference for lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListCustomViewTypeRef : TypeReference<Architecture.CustomView>()
