/*
 * Kodein type token for the Eko my-account presenter contract, used for binding.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMyAccountPresenterTypeReference : TypeReference<EkoMemberContract.EkoMyAccountPresenter>()
