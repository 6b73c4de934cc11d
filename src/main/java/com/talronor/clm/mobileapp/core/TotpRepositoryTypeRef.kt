/*
 * Captures TotpContract.TotpRepository as a Kodein TypeReference, visible only inside this module.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.totp.TotpContract

internal class TotpRepositoryTypeRef : com.github.salomonbrys.kodein.TypeReference<TotpContract.TotpRepository>()
