/*
 * Captures RxJava Single<Boolean> for Kodein, keeping the Boolean argument past JVM erasure.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference
import io.reactivex.Single

internal class SingleBooleanTypeReference : TypeReference<Single<Boolean>>()
