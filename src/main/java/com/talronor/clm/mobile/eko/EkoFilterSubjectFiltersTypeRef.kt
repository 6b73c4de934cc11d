/*
 * Type token the container uses to look up the location filters.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.location.EkoLocationFilters
import com.github.salomonbrys.kodein.TypeReference

internal class EkoFilterSubjectFiltersTypeRef : TypeReference<EkoLocationFilters>()
