/*
 * Route object for one satisfaction survey, opening EkoSrbSurveySatisfactionDetailsScreen's entry
 * point with BackstackOption.WITH and a right-to-left transition, as SURVEY_SCREEN does for
 * EkoSurveyDetailsScreen.
 */
package com.talronor.clm.mobile.eko.srb

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.detail.EkoSrbSurveySatisfactionDetailsScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.BackstackOption
import com.talronor.clm.mobileapp.core.Architecture.Navigator.NavigationScreen
import com.talronor.clm.mobileapp.core.Architecture.Navigator.TransistionOption

object SURVEY_SATISFACTION_SCREEN : EkoSrbScreen(NavigationScreen(EkoSrbSurveySatisfactionDetailsScreen.ENTRY, BackstackOption.WITH, TransistionOption.RIGHT_TO_LEFT))
