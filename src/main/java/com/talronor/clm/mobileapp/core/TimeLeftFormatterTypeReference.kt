/*
 * Captures the domain TimeLeftFormatter type as a Kodein type token via its superclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.domain.time.TimeLeftFormatter
import com.github.salomonbrys.kodein.TypeReference

internal class TimeLeftFormatterTypeReference : TypeReference<TimeLeftFormatter>()
