/*
 * Another TypeReference subclass whose fixed argument is UserContract.UserUseCase, giving Kodein
 * that type key.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseTypeRef29 : TypeReference<UserContract.UserUseCase>()
