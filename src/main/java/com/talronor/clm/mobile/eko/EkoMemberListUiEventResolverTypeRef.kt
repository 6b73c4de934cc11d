/*
 * Captures Architecture.UiEventResolver as a Kodein TypeReference for type lookups.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberListUiEventResolverTypeRef : TypeReference<Architecture.UiEventResolver>()
