/*
 * Kodein type token for resolving ContactContract.CallPhoneProvider, which the location presenter
 * factory passes on.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.communication.presentation.contact.ContactContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterCallPhoneProviderRef : TypeReference<ContactContract.CallPhoneProvider>()
