/*
 * Captures EkoSrbRootPresenter, from this same package, in a Kodein TypeReference subclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory2 : TypeReference<EkoSrbRootPresenter>()
