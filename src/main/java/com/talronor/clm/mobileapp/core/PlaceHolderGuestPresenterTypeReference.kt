/*
 * Captures PlaceHolderGuestContract.PlaceHolderGuestPresenter as a Kodein type token through the
 * generic TypeReference superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.github.salomonbrys.kodein.TypeReference

internal class PlaceHolderGuestPresenterTypeReference : TypeReference<PlaceHolderGuestContract.PlaceHolderGuestPresenter>()
