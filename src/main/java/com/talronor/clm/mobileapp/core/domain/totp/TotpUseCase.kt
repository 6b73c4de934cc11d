package com.talronor.clm.mobileapp.core.domain.totp

import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Makes the member's time-based one-time codes (RFC 6238, HMAC-SHA1) from the stored seed. The seed
 * is fetched again only while the network can be used; the codes need no network. Time is read from
 * the computation scheduler, which also paces the codes.
 */
class TotpUseCase(
    private val repository: TotpContract.TotpRepository,
    private val schedulerApplier: Architecture.SchedulerApplier,
    private val applicationState: ApplicationContract.ApplicationState,
    private val errorHandler: Architecture.ErrorHandler
) : TotpContract.TotpUseCase {

    override fun updateTotpSeed(): Completable =
        applicationState.getNetworkState()
            .firstOrError()
            .flatMapCompletable {
                if (it == ApplicationContract.ApplicationState.NetworkState.DISCONNECTED) Completable.complete()
                else repository.updateTotpSeed()
            }
            .compose(schedulerApplier.startOnBackgroundCompletable())
            .compose(errorHandler.handleErrorOnCompletable())
            .compose(schedulerApplier.changeToForeground())

    override fun getTotpCode(): Observable<TotpContract.TotpModel> {
        val scheduler = Schedulers.computation()
        // Checked every second, so a new time step or a new seed shows within a second; only changes are emitted.
        return Observable.interval(0, 1, TimeUnit.SECONDS, scheduler)
            .map { model(repository.getTotpSeed(), scheduler.now(TimeUnit.MILLISECONDS)) }
            .distinctUntilChanged()
            .compose(errorHandler.handleError())
            .compose(schedulerApplier.changeToForegroundObservable())
    }

    private fun model(seed: TotpSeed?, timeMillis: Long): TotpContract.TotpModel = when {
        seed == null || seed.seed.isBlank() -> TotpContract.TotpModel(TotpContract.SeedState.EMPTY)
        seed.validTo?.let { it < timeMillis } == true -> TotpContract.TotpModel(TotpContract.SeedState.EXPIRED)
        else -> TotpContract.TotpModel(
            TotpContract.SeedState.VALID,
            code(decodeBase32(seed.seed), timeMillis / 1000 / seed.period, seed.digits)
        )
    }

    companion object {
        private const val BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

        /** RFC 4226 HOTP of the counter (RFC 6238: the counter is the number of time steps since 1970). */
        private fun code(key: ByteArray, counter: Long, digits: Int): String {
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(SecretKeySpec(key, "HmacSHA1"))
            val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array())
            val offset = hash[hash.size - 1].toInt() and 0x0f
            val binary = ((hash[offset].toInt() and 0x7f) shl 24) or
                ((hash[offset + 1].toInt() and 0xff) shl 16) or
                ((hash[offset + 2].toInt() and 0xff) shl 8) or
                (hash[offset + 3].toInt() and 0xff)
            var modulus = 1L
            repeat(digits) { modulus *= 10 }
            return (binary % modulus).toString().padStart(digits, '0')
        }

        /** The seed is Base32 (RFC 4648); case, spaces and padding are ignored. */
        private fun decodeBase32(text: String): ByteArray {
            val out = java.io.ByteArrayOutputStream()
            var buffer = 0
            var bits = 0
            for (char in text.uppercase()) {
                if (char == '=' || char.isWhitespace()) continue
                val value = BASE32_ALPHABET.indexOf(char)
                require(value >= 0) { "Not a Base32 seed" }
                buffer = (buffer shl 5) or value
                bits += 5
                if (bits >= 8) {
                    bits -= 8
                    out.write((buffer shr bits) and 0xff)
                }
            }
            return out.toByteArray()
        }
    }
}
