/*
 * Builds a UseCase from the container's SchedulerApplier and ApplicationState, in that constructor
 * order, both resolved through named type tokens with no tag.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.UseCase
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein

object CoreDependency43 : (NoArgBindingKodein) -> UseCase {
    override fun invoke(binding: NoArgBindingKodein): UseCase =
            UseCase(binding.kodein.Instance(CoreDependency43Instance1(), null), binding.kodein.Instance(CoreDependency43Instance2(), null))
}
