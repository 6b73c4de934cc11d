package com.talronor.clm.mobileapp.media.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.media.MediaContract
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.Response
import retrofit2.HttpException

/** The member's photo, sent and read with the member's token (on the io scheduler). */
class MediaRepository(
    private val api: MediaApi,
    private val tokenRepository: Architecture.TokenRepository
) : MediaContract.MediaRepository {

    override fun updateCustomerPhoto(avatar: MultipartBody.Part): Completable =
        tokenRepository.getToken().observeOn(Schedulers.io()).flatMapCompletable { api.updateCustomerPhoto(it.token, avatar) }

    /** The raw answer, its body (the photo's bytes) kept; an error status fails as the HttpException Retrofit gives. */
    override fun getCustomerPhoto(): Single<Response> =
        tokenRepository.getToken().observeOn(Schedulers.io()).flatMap { api.getCustomerPhoto(it.token) }.map {
            if (!it.isSuccessful) throw HttpException(it)
            it.raw().newBuilder().body(it.body()).build()
        }

    override fun deleteCustomerPhoto(): Completable =
        tokenRepository.getToken().observeOn(Schedulers.io()).flatMapCompletable { api.deleteCustomerPhoto(it.token) }
}
