/*
 * Holds the constants, navigation routes and result types shared by the satisfaction-survey code.
 * Both route hierarchies are Serializable, so their values can be stored in a Bundle or Intent
 * extras. Each result type extends SuccessResult, and only SatisfactionPushResult carries data.
 */
package com.talronor.clm.mobile.eko.srb.survey.satisfaction

import com.talronor.clm.mobile.eko.srb.survey.satisfaction.data.SurveySatisfaction
import com.talronor.clm.mobileapp.core.presentation.SuccessResult

import java.io.Serializable

internal interface EkoSrbSurveySatisfactionContract {

    companion object {
        const val SATISFACTION_SURVEY_START_DESCRIPION_ALIAS = "satisfaction-survey-start-description"
        const val SATISFACTION_SURVEY_END_DESCRIPION_ALIAS = "satisfaction-survey-end-description"
    }

    /**
     * Both sealed hierarchies name the same three destinations: the survey, the dashboard, and a
     * transaction's details chosen by its Long id.
     */
    sealed class SurveySatisfactionDialogRoute : Serializable {
        object SurveyRoute: SurveySatisfactionDialogRoute()
        object DashboardRoute: SurveySatisfactionDialogRoute()
        class TransactionDetailsRoute(val id: Long): SurveySatisfactionDialogRoute()
    }

    sealed class EkoSurveySatisfactionRoute: Serializable {
        object SurveySatisfactionSurveyRoute: EkoSurveySatisfactionRoute()
        object DashboardRoute: EkoSurveySatisfactionRoute()
        class SurveySatisfactionTransactionDetailsRoute(val id: Long): EkoSurveySatisfactionRoute()
    }

    /**
     * This result is a single shared object, while each class below creates a new instance every
     * time it is used.
     */
    object SurveySatisfactionSuccessResult : SuccessResult()
    class SurveySatisfactionAnswerSuccessResult : SuccessResult()
    class SurveySatisfactionAnswerResult : SuccessResult()
    class SurveySatisfactionAnswerAbortResult : SuccessResult()
    /**
     * surveySatisfaction is nullable, so a push result may carry no survey.
     */
    class SatisfactionPushResult(val surveySatisfaction: SurveySatisfaction?) : SuccessResult()
}
