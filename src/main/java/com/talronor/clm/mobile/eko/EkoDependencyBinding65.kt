/*
 * Kodein type token for MemberContract.MyAccountViewModel, captured through the generic superclass
 * signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding65 : TypeReference<MemberContract.MyAccountViewModel>()
