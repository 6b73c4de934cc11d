/*
 * Captures CLMMapperPredicateViewToDataBase as a Kodein type token through the generic
 * TypeReference superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.github.salomonbrys.kodein.TypeReference

internal class CLMMapperPredicateViewToDataBaseTypeReference : TypeReference<CLMMapperPredicateViewToDataBase>()
