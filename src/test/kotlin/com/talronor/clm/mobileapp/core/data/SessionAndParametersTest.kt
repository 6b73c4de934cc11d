/*
 * Runs the session and parameter use cases against the StubServer through a fresh StandInCore per
 * test: login and its errors, logout, token refresh, and parameters and dictionaries served
 * locally after one fetch. setUp copies the core's server, API, token controller and user use case
 * and resolves the root and parameter use cases from the same container; tearDown closes the core.
 * Calls block with blockingAwait, blockingGet or blockingFirst, and server.calls counts the
 * requests made to a path.
 */
package com.talronor.clm.mobileapp.core.data

import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.AuthenticationController
import com.talronor.clm.mobileapp.core.MobileAppApi
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.data.model.Parameter
import com.talronor.clm.mobileapp.core.data.model.error.ApiError
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.server.StubServer

/** The session and parameter use cases against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class SessionAndParametersTest {

    private lateinit var core: StandInCore
    private lateinit var server: StubServer
    private lateinit var api: MobileAppApi
    private lateinit var tokens: AuthenticationController
    private lateinit var userUseCase: UserContract.UserUseCase
    private lateinit var rootUseCase: RootContract.RootUseCase
    private lateinit var parameters: ParametersContract.ParametersUseCase

    /** Everything comes from the app's container, its base URLs pointed at the stand-in server. */
    @Before
    fun setUp() {
        core = StandInCore()
        server = core.server
        api = core.api
        tokens = core.tokens
        userUseCase = core.userUseCase
        rootUseCase = core.kodein.instance()
        parameters = core.kodein.instance()
    }

    @After
    fun tearDown() {
        core.close()
    }

    @Test
    fun loggingInWithTheSeededMemberStoresTheToken() {
        assertFalse(userUseCase.isLoggedIn())

        // Blocks until login completes; a failed login throws here.
        userUseCase.login("ana@example.com", "Secret123!").blockingAwait()

        assertTrue(userUseCase.isLoggedIn())
        // The stored token already carries the Bearer prefix and is passed to the API unchanged.
        val token = tokens.getToken().blockingGet().token
        assertTrue(token.startsWith("Bearer "))
        // the server accepts the stored token as it is
        assertEquals("JBSWY3DPEHPK3PXP", api.getTotpSeed(token).blockingGet().seed)
        assertTrue(userUseCase.getUserData().blockingFirst().value!!.loggedIn)
    }

    @Test
    fun aWrongPasswordGivesTheErrorTheUiReads() {
        // A failed login completes with an error, which blockingGet returns instead of throwing.
        val error = userUseCase.login("ana@example.com", "wrong").blockingGet()

        assertTrue(error is ApiError.ValidationError)
        error as ApiError.ValidationError
        assertEquals("INVALID_CREDENTIALS", error.error)
        // Exactly one violation, on the password field.
        assertEquals("password", error.violations!!.single().path)
        assertFalse(userUseCase.isLoggedIn())

        // An unknown login is also an ApiError, with its own error code.
        val unknown = userUseCase.login("nobody@example.com", "Secret123!").blockingGet() as ApiError
        assertEquals("CUSTOMER_NOT_FOUND", unknown.error)
    }

    @Test
    fun loggingOutEndsTheSessionAndClearsTheLocalData() {
        // A phone number is accepted as the login name, as well as an email.
        userUseCase.login("0641234567", "Secret123!").blockingAwait()
        val token = tokens.getToken().blockingGet().token
        // This first fetch stores a fetch time that logout clears.
        parameters.getParameter(Parameter.EMAIL_PATTERN).blockingFirst()

        userUseCase.logout().blockingAwait()

        assertFalse(userUseCase.isLoggedIn())
        // toCompletable makes blockingGet return the failure, a 401 HttpException for the old
        // token.
        val refused = api.getTotpSeed(token).toCompletable().blockingGet()
        assertEquals(401, (refused as HttpException).code())
        // the fetch times went with the session, so the parameter is fetched again
        parameters.getParameter(Parameter.EMAIL_PATTERN).blockingFirst()
        // Two calls in all: one before logout and one after.
        assertEquals(2, server.calls("parameters/EMAIL_PATTERN"))
    }

    @Test
    fun theTokenIsRefreshedUntilTheRefreshTokenExpires() {
        userUseCase.login("ana@example.com", "Secret123!").blockingAwait()
        val first = tokens.getToken().blockingGet().token

        // updateToken emits true when a refresh worked, and the new token differs from the first.
        assertTrue(rootUseCase.updateToken().blockingFirst())
        val second = tokens.getToken().blockingGet().token
        assertTrue(first != second)

        server.expireRefreshTokens()
        // Once the server expires refresh tokens, updateToken emits false.
        assertFalse(rootUseCase.updateToken().blockingFirst())
    }

    @Test
    fun parametersAreFetchedOnceThenServedLocallyUntilStale() {
        // The first read asks the server; the second is served locally, so the count stays at one.
        val pattern = parameters.getParameter(Parameter.PHONE_PATTERN).blockingFirst().value!!.value
        assertEquals("^06[0-9]{7,8}$", pattern)
        parameters.getParameter(Parameter.PHONE_PATTERN).blockingFirst()
        assertEquals(1, server.calls("parameters/PHONE_PATTERN"))

        // stale by the interval given, then forced
        parameters.getParameter(Parameter.PHONE_PATTERN, interval = 0).blockingFirst()
        assertEquals(2, server.calls("parameters/PHONE_PATTERN"))
        parameters.updateParameter(Parameter.PHONE_PATTERN, true).blockingAwait()
        assertEquals(3, server.calls("parameters/PHONE_PATTERN"))

        // fetchParameterNoSave always asks the server
        assertEquals("1", parameters.fetchParameterNoSave("MA_ANDROID_MINIMUM_VERSION").blockingGet().value)
    }

    @Test
    fun dictionariesAreFetchedOnceThenServedLocally() {
        // Codes come in the server's order; reading GENDERS again is served locally, so each
        // dictionary is fetched once.
        val genders = parameters.getDictionary("GENDERS").blockingFirst()
        assertEquals(listOf("F", "M"), genders.map { it.code })
        val titles = parameters.getDictionary("TITLES").blockingFirst()
        assertEquals(listOf("MRS", "MR"), titles.map { it.code })
        parameters.getDictionary("GENDERS").blockingFirst()

        assertEquals(1, server.calls("dictionaries/GENDERS"))
        assertEquals(1, server.calls("dictionaries/TITLES"))
    }
}
