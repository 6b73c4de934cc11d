/*
 * Captures UserContract.UserUseCase as the generic argument Kodein reads from this class's
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseTypeRef22 : TypeReference<UserContract.UserUseCase>()
