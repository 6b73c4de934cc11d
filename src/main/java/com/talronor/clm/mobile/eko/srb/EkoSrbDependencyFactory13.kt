/*
 * Captures Fragment as a Kodein TypeReference, separate from the other Fragment reference classes
 * here.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory13 : TypeReference<Fragment>()
