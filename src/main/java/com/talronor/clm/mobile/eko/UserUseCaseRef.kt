/*
 * Kodein type token for UserContract.UserUseCase, kept through its superclass generic argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseRef : TypeReference<UserContract.UserUseCase>()
