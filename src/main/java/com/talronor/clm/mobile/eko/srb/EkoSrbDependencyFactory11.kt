/*
 * Captures Fragment in a Kodein TypeReference subclass; the generic superclass records the
 * argument.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory11 : TypeReference<Fragment>()
