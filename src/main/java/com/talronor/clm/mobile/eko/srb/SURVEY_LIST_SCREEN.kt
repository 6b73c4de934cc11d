/*
 * Route object for the survey list, whose entry point is EkoSrbMainSurveyScreen's; it opens with
 * BackstackOption.WITH and a right-to-left transition.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.EkoSrbMainSurveyScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object SURVEY_LIST_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbMainSurveyScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
