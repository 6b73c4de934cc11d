/*
 * Captures EkoSrbMyAccountPresenter in a Kodein TypeReference subclass, keeping the type at
 * runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.member.EkoSrbMyAccountPresenter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory16 : TypeReference<EkoSrbMyAccountPresenter>()
