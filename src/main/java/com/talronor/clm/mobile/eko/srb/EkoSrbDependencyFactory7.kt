/*
 * Captures Pair of EkoSrbWalkthroughView and Fragment as one TypeReference; subclassing keeps both
 * generic arguments that erasure would otherwise drop at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughContract
import com.github.salomonbrys.kodein.TypeReference
import kotlin.Pair

internal class EkoSrbDependencyFactory7 : TypeReference<Pair<EkoSrbWalkthroughContract.EkoSrbWalkthroughView, Fragment>>()
