/*
 * Assembles an EnrollUseCase by resolving all six constructor arguments from the Kodein container
 * by type; a missing binding for any of them fails this provider.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobileapp.enrollment.domain.EnrollUseCase
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

internal object EnrollUseCaseProvider : (NoArgBindingKodein) -> EnrollUseCase {

    override fun invoke(provider: NoArgBindingKodein) = EnrollUseCase(
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance(),
            provider.instance()
    )
}
