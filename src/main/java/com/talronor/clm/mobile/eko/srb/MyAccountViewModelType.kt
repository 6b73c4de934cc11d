/*
 * Kodein type token capturing MemberContract.MyAccountViewModel for type-keyed binding lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class MyAccountViewModelType : TypeReference<MemberContract.MyAccountViewModel>()
