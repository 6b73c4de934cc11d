/*
 * Kodein type token for looking up the bound ActivityWrapper instance.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.github.salomonbrys.kodein.TypeReference

internal class ActivityWrapperTypeRef : TypeReference<ActivityWrapper>()
