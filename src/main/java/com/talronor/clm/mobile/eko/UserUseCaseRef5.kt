/*
 * Fifth separate TypeReference subclass carrying UserContract.UserUseCase as its type argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseRef5 : TypeReference<UserContract.UserUseCase>()
