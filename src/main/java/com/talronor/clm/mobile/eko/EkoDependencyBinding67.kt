/*
 * Kodein type token for EkoMemberContract.EkoEditCustomerPresenter, captured through the generic
 * superclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.member.EkoMemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding67 : TypeReference<EkoMemberContract.EkoEditCustomerPresenter>()
