/*
 * Kodein type token naming the nested type Architecture.UseCase, kept past erasure by subclassing.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class ArchitectureUseCaseReference : TypeReference<Architecture.UseCase>()
