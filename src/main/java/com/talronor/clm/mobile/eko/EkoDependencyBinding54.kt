/*
 * Captures RxJava Observable of Price as a Kodein TypeReference, keeping the Price argument past
 * erasure.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.redemption.reward.presentation.Price
import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Observable

internal class EkoDependencyBinding54 : TypeReference<Observable<Price>>()
