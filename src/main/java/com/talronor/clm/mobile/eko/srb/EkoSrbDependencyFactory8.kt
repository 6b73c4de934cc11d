/*
 * Captures EkoSrbWalkthroughPresenter in a Kodein TypeReference subclass, so the type stays
 * readable at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.walkthrough.EkoSrbWalkthroughPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory8 : TypeReference<EkoSrbWalkthroughPresenter>()
