/*
 * Subclasses TypeReference so the Router type can be captured for a Kodein instance lookup.
 */
package com.talronor.clm.mobile.eko.household

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoFamilyListScreenInjectInvokeInstanceDefault1: TypeReference<Architecture.Router>()
