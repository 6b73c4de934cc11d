/*
 * Declares a Kodein type token so that a ClmDateFormatter can be looked up by its generic type.
 */
package com.talronor.clm.mobile.eko.member.presentation.edit

import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class EkoEditCustomerScreenSpecialInlinedInstance1 : TypeReference<ClmDateFormatter>()
