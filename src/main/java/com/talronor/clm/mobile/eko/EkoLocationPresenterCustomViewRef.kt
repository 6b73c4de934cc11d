/*
 * Kodein type token naming the Architecture.CustomView argument supplied when resolving the UI
 * event handler.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterCustomViewRef : TypeReference<Architecture.CustomView>()
