/*
 * Captures FragmentActivity as a Kodein TypeReference, separate from the other FragmentActivity
 * class.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.FragmentActivity
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory17 : TypeReference<FragmentActivity>()
