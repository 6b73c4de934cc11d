/*
 * A Kodein type token for the nested UserContract.UserUseCase interface.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterSpecialRef2 : TypeReference<UserContract.UserUseCase>()
