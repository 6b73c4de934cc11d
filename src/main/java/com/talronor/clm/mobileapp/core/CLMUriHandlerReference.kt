/*
 * Kodein type token for CLMUriHandler, identical in target to CLMUriHandlerFactoryReference.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.util.CLMUriHandler
import com.github.salomonbrys.kodein.TypeReference

internal class CLMUriHandlerReference: TypeReference<CLMUriHandler>() {
}
