/*
 * Kodein TypeReference subclass capturing the nested type EnrollContract.EnrollRepository at
 * runtime.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.enrollment.EnrollContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoDependencyBinding35 : TypeReference<EnrollContract.EnrollRepository>()
