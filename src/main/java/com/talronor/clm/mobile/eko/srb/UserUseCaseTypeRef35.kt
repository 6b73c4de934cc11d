/*
 * Token for UserContract.UserUseCase, built by fixing TypeReference's type parameter in a named
 * subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseTypeRef35 : TypeReference<UserContract.UserUseCase>()
