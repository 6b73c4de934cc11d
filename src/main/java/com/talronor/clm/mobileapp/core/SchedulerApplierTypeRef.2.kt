/*
 * Captures Architecture.SchedulerApplier as a Kodein TypeReference, so lookups can use the full
 * generic type.
 */
package com.talronor.clm.mobileapp.core

class SchedulerApplierTypeRef : com.github.salomonbrys.kodein.TypeReference<Architecture.SchedulerApplier>()
