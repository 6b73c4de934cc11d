/*
 * Kodein type token for ApplicationContract.ApplicationState, the second EkoTierUseCase
 * constructor argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTierUseCaseApplicationStateTypeRef : TypeReference<ApplicationContract.ApplicationState>()
