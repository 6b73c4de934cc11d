/*
 * Kodein type token for ContentContract.SurveyListViewModel, captured through a TypeReference
 * subclass.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.content.ContentContract
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSurveyListViewModelType : TypeReference<ContentContract.SurveyListViewModel>()
