/*
 * Captures Context as a Kodein TypeReference, separate from the other Context reference class
 * here.
 */
package com.talronor.clm.mobile.eko.srb

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory5 : TypeReference<Context>()
