/*
 * Kodein type token for MemberContract.EditCustomerViewModel, captured through the generic
 * superclass signature.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.member.MemberContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding66 : TypeReference<MemberContract.EditCustomerViewModel>()
