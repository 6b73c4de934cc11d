/*
 * Kodein type token for looking up the bound Architecture.SchedulerApplier instance.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class SchedulerApplierTypeRef : TypeReference<Architecture.SchedulerApplier>()
