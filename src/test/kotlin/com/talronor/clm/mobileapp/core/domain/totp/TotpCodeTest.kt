/*
 * Builds TotpUseCase on a TotpRepository with the core's store, API and tokens, and hands every
 * computation-scheduler request to a TestScheduler, whose clock the tests move by hand. codeAt
 * moves that clock, subscribes to getTotpCode, runs the actions now due and returns the first
 * code. One test writes a seed straight into Realm and compares the codes with published values;
 * the other logs in, fetches the seed with updateTotpSeed and follows the code across step
 * boundaries.
 */
package com.talronor.clm.mobileapp.core.domain.totp

import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.data.model.TotpSeed
import com.talronor.clm.mobileapp.core.data.totp.TotpRepository
import com.talronor.clm.mobileapp.core.domain.SchedulerApplier
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract.SeedState
import com.talronor.clm.mobileapp.core.domain.totp.TotpContract.TotpModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.realm.Realm
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The virtual card's time-based codes, made from the stored seed; time runs on a test scheduler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class TotpCodeTest {

    private lateinit var core: StandInCore
    private lateinit var totpUseCase: TotpUseCase
    /**
     * A TestScheduler starts at 0, so its clock reads seconds since 1970 only after the tests
     * advance it.
     */
    private val time = TestScheduler()

    @Before
    fun setUp() {
        core = StandInCore()
        // The handler is installed before TotpUseCase is built and before any subscription, so
        // everything it schedules on the computation scheduler runs on time.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        totpUseCase = TotpUseCase(TotpRepository(core.local, core.api, core.tokens), SchedulerApplier(), core.online, core.errorHandler)
    }

    @After
    fun tearDown() {
        core.close()
        // The reset comes after close, so the core shuts down with the same schedulers it ran
        // with.
        RxJavaPlugins.reset()
    }

    /** The first code of a new subscription at the given time (seconds since 1970). */
    private fun codeAt(seconds: Long): TotpModel {
        time.advanceTimeTo(seconds, TimeUnit.SECONDS)
        val codes = totpUseCase.getTotpCode().test()
        // Only actions due at the current time run, which gives the first code; the subscription
        // is then disposed so its periodic updates stop.
        time.triggerActions()
        codes.dispose()
        return codes.values().first()
    }

    @Test
    fun theRfc6238SeedAndTimesGiveTheRfcCodes() {
        // RFC 6238 appendix B, SHA1: the ASCII seed "12345678901234567890", 8 digits, 30 s steps
        Realm.getInstance(core.realmConfiguration).executeTransaction {
            // The seed is saved with 8 digits and a 30-second period, and codeAt reads them from
            // the stored row.
            it.copyToRealmOrUpdate(TotpSeed(seed = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", digits = 8, period = 30))
        }

        assertEquals(TotpModel(SeedState.VALID, "94287082"), codeAt(59))
        assertEquals("07081804", codeAt(1111111109).code)
        assertEquals("14050471", codeAt(1111111111).code)
        assertEquals("89005924", codeAt(1234567890).code)
        assertEquals("69279037", codeAt(2000000000).code)
    }

    @Test
    fun theCodeFromTheServersSeedChangesWithTheThirtySecondStep() {
        // No seed is stored yet, so the state is EMPTY and no code is given.
        assertEquals(TotpModel(SeedState.EMPTY), codeAt(1_700_000_020))

        core.userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        // Logging in comes first, since fetching the seed from the server needs the member's
        // token.
        totpUseCase.updateTotpSeed().blockingAwait()

        // The clock still stands at 1 700 000 020 from the codeAt call above.
        val codes = totpUseCase.getTotpCode().test()
        time.triggerActions()
        val first = codes.values().single()
        assertEquals(SeedState.VALID, first.state)
        // The server's seed gives 6 digits, where the seed in the first test gives 8.
        assertEquals(6, first.code!!.length)

        // 1 700 000 020 lies in the step from 1 700 000 010 to 1 700 000 040: the same code until its end
        time.advanceTimeBy(19, TimeUnit.SECONDS)
        assertEquals(1, codes.valueCount())
        // One more second reaches 1 700 000 040, the start of the next step, and a new code is
        // emitted.
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(2, codes.valueCount())
        assertNotEquals(first.code, codes.values()[1].code)
        // A full 30-second period later, the third step's code arrives.
        time.advanceTimeBy(30, TimeUnit.SECONDS)
        assertEquals(3, codes.valueCount())
        assertTrue(codes.values().all { it.state == SeedState.VALID })
        codes.dispose()
    }
}
