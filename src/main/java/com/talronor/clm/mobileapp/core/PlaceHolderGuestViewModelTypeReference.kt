/*
 * Captures the full PlaceHolderGuestContract.PlaceHolderGuestViewModel type as a Kodein
 * TypeReference, usable as a type token for lookups.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.placeholderguest.PlaceHolderGuestContract
import com.github.salomonbrys.kodein.TypeReference

internal class PlaceHolderGuestViewModelTypeReference :
    TypeReference<PlaceHolderGuestContract.PlaceHolderGuestViewModel>()
