/*
 * Type token capturing the full generic Navigator type for container lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependency70Navigator :
    TypeReference<Architecture.Navigator<Architecture.Navigator.NavigationScreen>>()
