/*
 * Gives Kodein the UserContract.UserUseCase type, captured through the generic TypeReference
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default12 : TypeReference<UserContract.UserUseCase>()
