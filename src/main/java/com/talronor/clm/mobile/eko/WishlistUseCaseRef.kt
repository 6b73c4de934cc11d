/*
 * Kodein TypeReference subclass recording WishlistContract.WishlistUseCase as its generic
 * superclass argument.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.TypeReference

internal class WishlistUseCaseRef: TypeReference<WishlistContract.WishlistUseCase>()
