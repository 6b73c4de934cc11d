/*
 * Kodein type token for ContentContract.SurveyDetailsViewModel, captured through a TypeReference
 * subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.content.ContentContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSurveyDetailsViewModelType : TypeReference<ContentContract.SurveyDetailsViewModel>()
