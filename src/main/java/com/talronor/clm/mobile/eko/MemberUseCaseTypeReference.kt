/*
 * Gives Kodein MemberContract.MemberUseCase as a runtime type token through its superclass type
 * argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class MemberUseCaseTypeReference : TypeReference<MemberContract.MemberUseCase>()
