/*
 * Names UserContract.UserUseCase as the TypeReference argument that Kodein uses to key a binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseTypeRef9 : TypeReference<UserContract.UserUseCase>()
