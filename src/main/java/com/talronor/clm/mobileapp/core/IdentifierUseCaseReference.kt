/*
 * Kodein type token for IdentifierContract.IdentifierUseCase, recorded in the generic supertype of
 * this subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.identifier.IdentifierContract
import com.github.salomonbrys.kodein.TypeReference

internal class IdentifierUseCaseReference: TypeReference<IdentifierContract.IdentifierUseCase>() {
}
