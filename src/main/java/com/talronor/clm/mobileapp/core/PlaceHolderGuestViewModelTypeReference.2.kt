/*
 * Captures PlaceHolderGuestContract.PlaceHolderGuestViewModel for Kodein; the class is public,
 * unlike the internal references beside it.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.github.salomonbrys.kodein.TypeReference

class PlaceHolderGuestViewModelTypeReference : TypeReference<PlaceHolderGuestContract.PlaceHolderGuestViewModel>()
