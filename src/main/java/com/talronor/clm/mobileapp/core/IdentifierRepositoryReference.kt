/*
 * Kodein type token for IdentifierContract.IdentifierRepository; the empty body means only the
 * captured type argument matters.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import com.github.salomonbrys.kodein.TypeReference

internal class IdentifierRepositoryReference : TypeReference<IdentifierContract.IdentifierRepository>() {
}
