/*
 * Type token naming RestMemberRepository for an untagged Kodein instance lookup in
 * EkoDependency76.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.data.RestMemberRepository
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency76InstanceType3 : TypeReference<RestMemberRepository>()
