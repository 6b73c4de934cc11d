/*
 * Captures Fragment as a Kodein TypeReference, readable at runtime through the generic superclass.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory19 : TypeReference<Fragment>()
