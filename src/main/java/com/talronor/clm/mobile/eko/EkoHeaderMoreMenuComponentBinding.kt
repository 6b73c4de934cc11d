/*
 * Builds the header more-menu controller from its model and one further dependency, both resolved
 * from the Kodein container.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobile.eko.more.header.EkoHeaderMoreMenuComponentController
import com.talronor.clm.mobile.eko.more.header.EkoHeaderMoreMenuComponentModel
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoHeaderMoreMenuComponentBinding : (NoArgBindingKodein) -> EkoHeaderMoreMenuComponentController {
    override fun invoke(p1: NoArgBindingKodein): EkoHeaderMoreMenuComponentController {
        // The model type is stated explicitly, while the second argument's type is inferred from
        // the constructor.
        return EkoHeaderMoreMenuComponentController(
                p1.kodein.instance<EkoHeaderMoreMenuComponentModel>(),
                p1.kodein.instance()
        )
    }
}
