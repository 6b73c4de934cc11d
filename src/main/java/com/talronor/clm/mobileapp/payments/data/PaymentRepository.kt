/*
 * Sends the payment provider's REST calls with the member's token. PaymentApi declares the calls
 * for Retrofit, and each PaymentRepository method builds its request inside call. call reads the
 * token first, runs the request with it on the io scheduler and delivers the answer on the main
 * thread. No request goes out until getToken succeeds; if it fails, the result fails without a
 * call.
 */
package com.talronor.clm.mobileapp.payments.data

import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.payments.PaymentContract
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The payment provider's calls (paths in stubs/README.md). */
interface PaymentApi {
    @GET("me/payment-methods")
    fun getPaymentMethods(@Header("Authorization") authorization: String): Single<List<PaymentContract.PaymentMethod>>

    @POST("me/payments")
    fun pay(@Header("Authorization") authorization: String, @Body payment: Map<String, @JvmSuppressWildcards Any>): Single<PaymentContract.Payment>

    @GET("me/payment-method-types")
    fun getPaymentMethodTypes(@Header("Authorization") authorization: String, @Query("provider") provider: String): Single<List<PaymentContract.PaymentMethodType>>

    @POST("me/payment-methods")
    fun addPaymentMethod(@Header("Authorization") authorization: String, @Body method: Map<String, String>): Single<PaymentContract.PaymentMethodRegistration>
}

class PaymentRepository(private val api: PaymentApi, private val tokenRepository: Architecture.TokenRepository) :
    PaymentContract.PaymentRepository {

    override fun getPaymentMethods() = call { api.getPaymentMethods(it) }

    override fun pay(transactionId: Long, paymentId: String, amount: Long, methodId: String) = call {
        // The body's keys are the JSON fields the server reads, and its values mix Long and
        // String.
        api.pay(it, mapOf("transactionId" to transactionId, "paymentId" to paymentId, "amount" to amount, "method" to methodId))
    }

    override fun getPaymentMethodTypes(provider: String) = call { api.getPaymentMethodTypes(it, provider) }

    override fun addPaymentMethod(type: String) = call { api.addPaymentMethod(it, mapOf("type" to type)) }

    /**
     * observeOn(io) before flatMap makes the request subscribe off the main thread; the second
     * observeOn moves only the result and the error back to it.
     */
    private fun <T : Any> call(work: (String) -> Single<T>): Single<T> =
        tokenRepository.getToken().observeOn(Schedulers.io()).flatMap { work(it.token) }.observeOn(AndroidSchedulers.mainThread())
}
