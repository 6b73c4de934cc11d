/*
 * Gives Kodein MemberContract.MemberUseCase as a type key through TypeReference's generic
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class MemberUseCaseTypeRef18 : TypeReference<MemberContract.MemberUseCase>()
