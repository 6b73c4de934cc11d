/*
 * TypeReference subclass carrying WishlistContract.WishlistUseCase as a runtime type for Kodein
 * bindings and lookups.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.TypeReference

internal class WishlistUseCaseTypeRef21 : TypeReference<WishlistContract.WishlistUseCase>()
