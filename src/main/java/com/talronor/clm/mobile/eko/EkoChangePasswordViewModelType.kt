/*
 * Kodein type token for MemberContract.ChangePasswordViewModel, captured through a TypeReference
 * subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoChangePasswordViewModelType : TypeReference<MemberContract.ChangePasswordViewModel>()
