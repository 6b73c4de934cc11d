/*
 * Captures EkoSrbRootViewModel, from this same package, as a Kodein TypeReference.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory18 : TypeReference<EkoSrbRootViewModel>()
