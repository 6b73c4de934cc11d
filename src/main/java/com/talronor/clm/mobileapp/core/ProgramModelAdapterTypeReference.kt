/*
 * Captures ModelAdapter as a Kodein type token through its generic superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ModelAdapter
import com.github.salomonbrys.kodein.TypeReference

internal class ProgramModelAdapterTypeReference : TypeReference<ModelAdapter>()
