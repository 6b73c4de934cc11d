/*
 * Captures ModelHandler of Permissions as a Kodein TypeReference, so the Permissions argument is
 * not lost to erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding5 : TypeReference<ModelHandler<Permissions>>()
