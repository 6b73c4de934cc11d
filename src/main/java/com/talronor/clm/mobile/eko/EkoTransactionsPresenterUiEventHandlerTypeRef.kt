/*
 * Type token for the UI event handler, which is resolved with the view as its argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsPresenterUiEventHandlerTypeRef : TypeReference<Architecture.UiEventHandler>()
