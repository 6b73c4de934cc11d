/*
 * Type token naming ActivityWrapper, used to unwrap the current activity in CoreDependency41.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency41Instance1 : TypeReference<ActivityWrapper>()
