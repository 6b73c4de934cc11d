/*
 * Subclassing TypeReference keeps Architecture.UseCase as a reified type for Kodein.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbDependency18Default10 : TypeReference<Architecture.UseCase>()
