/*
 * Kodein key for the user use case the router checks for login and logout.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterSpecialUserUseCase : TypeReference<UserContract.UserUseCase>()
