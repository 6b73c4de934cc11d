/*
 * Type token naming SchedulerApplier, the UseCase's first constructor argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency43Instance1 : TypeReference<Architecture.SchedulerApplier>()
