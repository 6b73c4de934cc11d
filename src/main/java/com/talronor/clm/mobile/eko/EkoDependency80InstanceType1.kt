/*
 * Type token for MemberContract.EditCustomerViewModel, used as a Kodein lookup key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency80InstanceType1 : TypeReference<MemberContract.EditCustomerViewModel>()
