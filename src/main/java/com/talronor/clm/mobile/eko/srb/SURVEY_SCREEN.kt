/*
 * Route object for a survey's details, reusing the shared eko EkoSurveyDetailsScreen entry point
 * with BackstackOption.WITH and a right-to-left transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.survey.detail.EkoSurveyDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object SURVEY_SCREEN : EkoSrbScreen(NavigationScreen(EkoSurveyDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
