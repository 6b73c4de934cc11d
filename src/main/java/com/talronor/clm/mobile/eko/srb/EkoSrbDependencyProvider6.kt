/*
 * Captures EkoSrbEnrollRepository in a Kodein TypeReference subclass, keeping the type at runtime.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.enrollment.EkoSrbEnrollRepository
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider6 : TypeReference<EkoSrbEnrollRepository>()
