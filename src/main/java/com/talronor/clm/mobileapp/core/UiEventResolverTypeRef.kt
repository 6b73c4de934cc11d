/*
 * Token for Architecture.UiEventResolver, which DefaultUiEventHandlerFactory looks up with a
 * CustomView argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class UiEventResolverTypeRef : TypeReference<Architecture.UiEventResolver>()
