/*
 * Captures Set of ModelAdapter, a generic collection type, as a Kodein TypeReference.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.data.model.ModelAdapter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyInSet1 : TypeReference<Set<ModelAdapter>>()
