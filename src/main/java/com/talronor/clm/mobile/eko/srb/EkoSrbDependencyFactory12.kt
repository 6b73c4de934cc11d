/*
 * Captures EkoSrbEnrollViewModel in a Kodein TypeReference subclass, readable through its generic
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollViewModel
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyFactory12 : TypeReference<EkoSrbEnrollViewModel>()
