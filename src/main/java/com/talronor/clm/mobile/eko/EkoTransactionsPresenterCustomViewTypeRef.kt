/*
 * Type token keying the view argument for the event handler lookup.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsPresenterCustomViewTypeRef : TypeReference<Architecture.CustomView>()
