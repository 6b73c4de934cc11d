/*
 * Captures FragmentActivity as a Kodein TypeReference, whose superclass keeps the type argument at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.FragmentActivity
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory1 : TypeReference<FragmentActivity>()
