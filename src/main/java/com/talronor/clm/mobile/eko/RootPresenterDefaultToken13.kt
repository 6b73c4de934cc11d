/*
 * Kodein type token for Architecture.RootPresenter, used as a typed binding key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class RootPresenterDefaultToken13: TypeReference<Architecture.RootPresenter>() {}
