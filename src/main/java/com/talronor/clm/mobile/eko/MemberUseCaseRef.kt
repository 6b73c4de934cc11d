/*
 * Kodein type token naming MemberContract.MemberUseCase through a TypeReference subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class MemberUseCaseRef : TypeReference<MemberContract.MemberUseCase>()
