/*
 * Third TypeReference subclass over UserContract.UserUseCase, as a separate numbered class.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserUseCaseRef3: TypeReference<UserContract.UserUseCase>()
