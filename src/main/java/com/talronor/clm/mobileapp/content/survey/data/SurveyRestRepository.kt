package com.talronor.clm.mobileapp.content.survey.data

import com.talronor.clm.mobileapp.content.survey.data.model.realm.Survey
import com.talronor.clm.mobileapp.content.survey.data.model.realm.SurveyAnswer
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** The member's surveys on the loyalty backend. */
interface SurveyRestRepository {

    /** The surveys the member has not answered yet. */
    @GET("me/surveys")
    fun getSurveys(@Header("Authorization") authHeader: String): Single<List<Survey>>

    /** Sends the answers; the survey then leaves the member's list. */
    @POST("me/surveys/{id}/answers")
    fun sendAnswers(@Header("Authorization") authHeader: String, @Path("id") id: Long, @Body answers: SurveyAnswersRequest): Completable

    data class SurveyAnswersRequest(val answers: List<SurveyAnswer>)
}
