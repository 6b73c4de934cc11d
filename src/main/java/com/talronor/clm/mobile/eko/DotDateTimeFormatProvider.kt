/*
 * Supplies a ClmDateFormatter built from fixed patterns plus the parameters use case resolved from
 * Kodein. The first two patterns are an ISO date and an ISO timestamp with milliseconds and zone
 * offset.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object DotDateTimeFormatProvider : (NoArgBindingKodein) -> ClmDateFormatter {

    /**
     * Dotted day.month.year date, and date then 24-hour time joined by a comma; each call
     * constructs a new formatter.
     */
    override fun invoke(kodein: NoArgBindingKodein): ClmDateFormatter =
            ClmDateFormatter(
                "yyyy-MM-dd",
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "dd.MM.yyyy",
                "dd.MM.yyyy, HH:mm",
                kodein.instance<ParametersContract.ParametersUseCase>()
            )
}
