/*
 * Captures EkoWalkthroughContract.EkoWalkthroughPresenter as a Kodein TypeReference through this
 * subclass's generic superclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.walkthrough.EkoWalkthroughContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding33 : TypeReference<EkoWalkthroughContract.EkoWalkthroughPresenter>()
