/*
 * Supplies a ClmDateFormatter built from fixed patterns plus the parameters use case from Kodein.
 * The first two patterns are an ISO date and an ISO timestamp with milliseconds and offset.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object SlashDateFormatProvider : (NoArgBindingKodein) -> ClmDateFormatter {

    /**
     * The date-only pattern uses slashes while the date-time pattern keeps dots, day first in
     * both.
     */
    override fun invoke(kodein: NoArgBindingKodein): ClmDateFormatter =
            ClmDateFormatter(
                "yyyy-MM-dd",
                "yyyy-MM-dd'T'HH:mm:ss.SSSX",
                "dd/MM/yyyy",
                "dd.MM.yyyy, HH:mm",
                kodein.instance<ParametersContract.ParametersUseCase>()
            )
}
