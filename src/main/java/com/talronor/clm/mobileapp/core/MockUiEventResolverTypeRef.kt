/*
 * Token for Architecture.UiEventResolver, paired with MockUiEventResolver.TAG when looked up.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class MockUiEventResolverTypeRef : TypeReference<Architecture.UiEventResolver>()
