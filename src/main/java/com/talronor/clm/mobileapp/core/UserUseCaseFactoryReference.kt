/*
 * Kodein type token for UserUseCase, a different type from UserContract.UserUseCase.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.user.UserUseCase
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseFactoryReference: TypeReference<UserUseCase>()
