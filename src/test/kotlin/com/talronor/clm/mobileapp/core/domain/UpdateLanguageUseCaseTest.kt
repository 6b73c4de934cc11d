/*
 * Runs the UpdateLanguageUseCase from the core's Kodein container and checks three effects: the
 * app's OkHttpClient sends the new Accept-Language, the code and name are kept as local
 * preferences, and a parameter already fetched is fetched from the server again. switchTo
 * subscribes, idles the main looper, then asserts completion. languageSent sends one request
 * through a copy of the app's client with one extra interceptor that captures the header.
 */
package com.talronor.clm.mobileapp.core.domain

import android.os.Looper
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.StandInCore
import com.talronor.clm.mobileapp.core.data.model.Parameter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app container's language switch against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.talronor.clm.mobile.enterprise.EnterpriseApplication::class)
class UpdateLanguageUseCaseTest {

    private lateinit var core: StandInCore
    private lateinit var parameters: ParametersContract.ParametersUseCase
    private lateinit var updateLanguage: Architecture.UpdateLanguageUseCase

    @Before
    fun setUp() {
        core = StandInCore()
        parameters = core.kodein.instance()
        updateLanguage = core.kodein.instance()
    }

    /** Switches on the main thread, as a screen does; the local store answers through the main looper. */
    private fun switchTo(code: String) {
        // test() subscribes here; the idle on the next line lets the work queued on the main
        // looper finish before completion is asserted.
        val done = updateLanguage.updateLanguage(code).test()
        shadowOf(Looper.getMainLooper()).idle()
        done.assertComplete()
    }

    @After
    fun tearDown() {
        core.close()
    }

    /** The Accept-Language the app's HTTP client sends now. */
    private fun languageSent(): String? {
        // The capturing interceptor is added to a copy made by newBuilder, so the app's own client
        // is left as it was. Application interceptors run in the order they were added, so this
        // one sees the request after the app's own have set the header.
        var sent: String? = null
        (core.retrofit.callFactory() as OkHttpClient).newBuilder()
            .addInterceptor { chain -> chain.request().also { sent = it.header("Accept-Language") }.let(chain::proceed) }
            .build()
            .newCall(Request.Builder().url(core.server.url() + "currencies").build()).execute().close()
        // Null if no Accept-Language header was sent.
        return sent
    }

    @Test
    fun switchingSetsTheHeaderKeepsTheChoiceAndFetchesTheDataAgain() {
        // The first fetch of EMAIL_PATTERN counts as one server call.
        parameters.getParameter(Parameter.EMAIL_PATTERN).blockingFirst()

        switchTo("de")

        assertEquals("de", languageSent())
        assertEquals("de", parameters.getLocalPreference("LANGUAGE_CODE"))
        parameters.getParameter(Parameter.EMAIL_PATTERN).blockingFirst()
        // A second call after the switch shows that the value fetched before it was not reused.
        assertEquals(2, core.server.calls("parameters/EMAIL_PATTERN"))
    }

    @Test
    fun noCodeGivesTheDefaultLanguage() {
        // An empty code falls back to "en", stored with the name "English".
        switchTo("")

        assertEquals("en", parameters.getLocalPreference("LANGUAGE_CODE"))
        assertEquals("English", parameters.getLocalPreference("LANGUAGE_NAME"))
    }
}
