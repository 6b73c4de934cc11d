/*
 * Kodein type token for the root presenter contract, used for binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class RootPresenterTypeReference : TypeReference<Architecture.RootPresenter>()
