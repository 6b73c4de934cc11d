/*
 * Kodein type token for LocationContract.LocationViewModel, resolved with a Fragment argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.location.LocationContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterModelRef : TypeReference<LocationContract.LocationViewModel>()
