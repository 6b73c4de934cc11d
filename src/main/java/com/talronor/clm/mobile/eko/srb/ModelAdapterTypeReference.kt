/*
 * Kodein type token for the ModelAdapter type, used for binding and lookup.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.data.model.ModelAdapter
import com.github.salomonbrys.kodein.TypeReference

internal class ModelAdapterTypeReference : TypeReference<ModelAdapter>()
