/*
 * Type token for the router handed to the transactions presenter.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoTransactionsPresenterRouterTypeRef : TypeReference<Architecture.Router>()
