/*
 * Kodein type token for EkoMemberContract.EkoMyAccountPresenter, captured through the generic
 * superclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding64 : TypeReference<EkoMemberContract.EkoMyAccountPresenter>()
