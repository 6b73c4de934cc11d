/*
 * Kodein type token for CLMUriHandler, the same type CLMUriHandlerReference names.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.CLMUriHandler
import com.github.salomonbrys.kodein.TypeReference

internal class CLMUriHandlerFactoryReference : TypeReference<CLMUriHandler>()
