/*
 * Kodein type token for TotpContract.TotpUseCase, captured through the generic supertype of this
 * subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.totp.TotpContract
import com.github.salomonbrys.kodein.TypeReference

internal class TotpUseCaseReference: TypeReference<TotpContract.TotpUseCase>() {
}
