/*
 * Kodein type token capturing Architecture.CustomView for type-keyed binding and retrieval.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class CustomViewType : TypeReference<Architecture.CustomView>()
