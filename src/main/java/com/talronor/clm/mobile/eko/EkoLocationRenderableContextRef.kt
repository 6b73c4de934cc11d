/*
 * Kodein type token naming the Context argument used to resolve the image renderer.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationRenderableContextRef : TypeReference<Context>()
