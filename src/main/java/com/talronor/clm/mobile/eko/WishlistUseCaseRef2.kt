/*
 * Second TypeReference subclass over WishlistContract.WishlistUseCase, a class distinct from
 * WishlistUseCaseRef.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.wishlist.WishlistContract
import com.github.salomonbrys.kodein.TypeReference

internal class WishlistUseCaseRef2: TypeReference<WishlistContract.WishlistUseCase>()
