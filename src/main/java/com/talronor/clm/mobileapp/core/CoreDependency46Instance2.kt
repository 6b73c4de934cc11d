/*
 * Type token naming UiEventHandler, resolved with the view as factory argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency46Instance2 : TypeReference<Architecture.UiEventHandler>()
