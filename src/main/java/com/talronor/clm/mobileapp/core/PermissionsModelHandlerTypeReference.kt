/*
 * Captures ModelHandler<Permissions>, using the data model Permissions rather than the domain one,
 * for Kodein.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.ModelHandler
import com.talronor.clm.mobileapp.core.data.model.Permissions
import com.github.salomonbrys.kodein.TypeReference

internal class PermissionsModelHandlerTypeReference : TypeReference<ModelHandler<Permissions>>()
