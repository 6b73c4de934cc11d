/*
 * Kodein type token for UserContract.UserRepository, captured through the generic supertype of
 * this subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.github.salomonbrys.kodein.TypeReference

internal class UserRepositoryReference: TypeReference<UserContract.UserRepository>()
