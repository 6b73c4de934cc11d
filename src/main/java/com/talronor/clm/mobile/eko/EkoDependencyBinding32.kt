/*
 * Kodein type token for the nested WalkthroughContract.WalkthroughViewModel type, captured through
 * the generic superclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.walkthrough.view.WalkthroughContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding32 : TypeReference<WalkthroughContract.WalkthroughViewModel>()
