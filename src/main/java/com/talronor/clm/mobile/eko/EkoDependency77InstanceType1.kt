/*
 * Type token for MemberContract.MyAccountViewModel, produced by a factory that takes a Fragment
 * argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency77InstanceType1 : TypeReference<MemberContract.MyAccountViewModel>()
