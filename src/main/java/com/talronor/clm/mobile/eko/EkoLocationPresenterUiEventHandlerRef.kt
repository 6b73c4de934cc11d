/*
 * Kodein type token for Architecture.UiEventHandler, resolved with a CustomView argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterUiEventHandlerRef : TypeReference<Architecture.UiEventHandler>()
