/*
 * Supplies a ClmDateFormatter built from fixed patterns plus the parameters use case from Kodein.
 * The first two patterns are an ISO date and an ISO timestamp with milliseconds and offset.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object LongDateTimeFormatProvider : (NoArgBindingKodein) -> ClmDateFormatter {

    /**
     * MMMM prints the full month name, so the date-time text depends on the formatter's locale; a
     * bullet separates date from time.
     */
    override fun invoke(kodein: NoArgBindingKodein): ClmDateFormatter =
            ClmDateFormatter(
                "yyyy-MM-dd",
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "dd.MM.yyyy",
                "dd MMMM yyyy • HH:mm",
                kodein.instance<ParametersContract.ParametersUseCase>()
            )
}
