/*
 * Type token for Architecture.Router, which DefaultUiEventHandlerFactory looks up without a tag.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class RouterTypeRef : TypeReference<Architecture.Router>()
