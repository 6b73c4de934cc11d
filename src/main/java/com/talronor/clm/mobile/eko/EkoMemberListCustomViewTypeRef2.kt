/*
 * Second Kodein TypeReference that also captures Architecture.CustomView.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListCustomViewTypeRef2 : TypeReference<Architecture.CustomView>()
