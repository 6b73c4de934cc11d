/*
 * Type token for resolving the view-to-data predicate mapper handed to the filter provider.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.presentation.CLMMapperPredicateViewToDataBase
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationFilterProviderMapperTypeRef : TypeReference<CLMMapperPredicateViewToDataBase>()
