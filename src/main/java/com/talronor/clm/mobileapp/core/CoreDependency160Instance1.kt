/*
 * Type token naming ActivityWrapper, used when resolving the GooglePlatformProvider's single
 * dependency.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency160Instance1 : TypeReference<ActivityWrapper>()
