package com.talronor.clm.mobileapp.core.domain

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Turns an error answer of the server into an ApiError read from its body
 * (`{"error": "...", "message": "...", "violations": [{"path": "...", "message": "..."}]}`).
 * A 401 stays an HttpException; when a member is logged in it means the session is no longer
 * valid, so the router sends the member to log in again. An answer without such a body, and any
 * other error, passes unchanged.
 */
class ErrorHandler(
    private val tokenRepository: Architecture.TokenRepository,
    private val router: Architecture.Router
) : Architecture.ErrorHandler {

    override fun handleErrorOnCompletable(): CompletableTransformer =
        CompletableTransformer { upstream -> upstream.onErrorResumeNext { Completable.error(map(it)) } }

    override fun <T> handleSingleError(): SingleTransformer<T, T> =
        SingleTransformer { upstream -> upstream.onErrorResumeNext { error: Throwable -> Single.error(map(error)) } }

    override fun <T> handleError(): ObservableTransformer<T, T> =
        ObservableTransformer { upstream -> upstream.onErrorResumeNext { error: Throwable -> Observable.error(map(error)) } }

    fun map(error: Throwable): Throwable {
        if (isUnauthorized(error) && tokenRepository.isLoggedIn()) {
            AndroidSchedulers.mainThread().scheduleDirect { router.routeToRefreshLoginScreen() }
        }
        return toApiError(error)
    }

    companion object {
        private val gson = Gson()

        fun isUnauthorized(error: Throwable): Boolean =
            error is HttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED

        /** The ApiError the body of an error answer gives; a 401 and any other error as they are. */
        fun toApiError(error: Throwable): Throwable {
            if (error !is HttpException || isUnauthorized(error)) return error
            val body = try {
                error.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            } ?: return error
            val json = try {
                gson.fromJson(body, JsonObject::class.java)
            } catch (e: Exception) {
                null
            } ?: return error
            val code = json.get("error")?.takeUnless { it.isJsonNull }?.asString ?: return error
            val message = json.get("message")?.takeUnless { it.isJsonNull }?.asString
            val violations = json.getAsJsonArray("violations")?.map {
                val violation = it.asJsonObject
                ApiError.Violation(
                    violation.get("path")?.takeUnless { p -> p.isJsonNull }?.asString ?: "",
                    violation.get("message")?.takeUnless { m -> m.isJsonNull }?.asString
                )
            }
            return if (!violations.isNullOrEmpty()) ApiError.ValidationError(code, message, error.code(), violations)
            else ApiError(code, message, error.code())
        }
    }
}
