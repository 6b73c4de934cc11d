/*
 * Captures the domain-layer Permissions type, not the data model one, as a Kodein type token.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.permissions.Permissions
import com.github.salomonbrys.kodein.TypeReference

internal class DomainPermissionsTypeReference : TypeReference<Permissions>()
