/*
 * Captures the EnrollUseCase type in a Kodein TypeReference subclass, readable through its generic
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.enrollment.domain.EnrollUseCase
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependencyProvider11 : TypeReference<EnrollUseCase>()
