/*
 * Kodein type token for UserContract.UserUseCase, distinct from the domain.user.UserUseCase token.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseReference: TypeReference<UserContract.UserUseCase>()
