/*
 * Kodein type token for Architecture.CustomView, captured through a TypeReference subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSurveyDetailsViewType : TypeReference<Architecture.CustomView>()
