/*
 * Checks the Kodein bindings EnterpriseApplication installs: which parts resolve to one shared
 * instance, that the push publisher is the same through another injector, the default language
 * pair, and that UI event handlers are created per view. Both tests read the application's own
 * container, taken from RuntimeEnvironment.
 */
package com.talronor.clm.mobile.enterprise

import android.app.Application
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.DataSynchronizationContract
import com.talronor.clm.mobileapp.core.ParametersContract
import com.talronor.clm.mobileapp.core.RootContract
import com.talronor.clm.mobileapp.core.domain.user.UserContract
import com.talronor.clm.mobileapp.core.presentation.error.DefaultUiEventHandler
import com.talronor.clm.mobileapp.core.presentation.error.MockUiEventResolver
import com.talronor.clm.mobileapp.core.util.injector
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class EnterpriseApplicationTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val kodein = app.injector()

    @Test
    fun theBaseModulesBindTheCoreForEveryContextOfTheApp() {
        // The Application binding resolves to the very application Robolectric created.
        assertSame(app, kodein.instance<Application>())
        // Shared parts are one instance; the publishers are shared by poster and listener.
        assertSame(kodein.instance<ParametersContract.ParametersUseCase>(), kodein.instance<ParametersContract.ParametersUseCase>())
        // The injector reached from the application context must return the same subject, or a
        // push posted through one would not reach listeners of the other.
        assertSame(
            kodein.instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER),
            injector(app.applicationContext).instance<PublishSubject<String>>(RootContract.PUSH_PUBLISHER)
        )
        // No login happens here, so the user use case reports no session.
        assertFalse(kodein.instance<UserContract.UserUseCase>().isLoggedIn())
        // Only resolves the manager; Kodein throws if it or a dependency is unbound.
        kodein.instance<DataSynchronizationContract.DataSynchronizationManager>()
        // The default language is a code and display name pair tagged DEFAULT_LANGUAGE.
        assertEquals("en" to "English", kodein.instance<Pair<String, String>>("DEFAULT_LANGUAGE"))
    }

    @Test
    fun aViewGetsItsOwnEventHandlerAndRootPresentersTheViewlessOne() {
        // A minimal CustomView whose context is the application suffices for the view-scoped
        // binding.
        val view = object : Architecture.CustomView {
            override fun getContext() = app
        }
        val handler = kodein.with<Architecture.CustomView>(view).instance<Architecture.UiEventHandler>()
        assertTrue(handler is DefaultUiEventHandler)
        // Two lookups with the same view give different handlers, so one is created per request.
        assertTrue(handler !== kodein.with<Architecture.CustomView>(view).instance<Architecture.UiEventHandler>())
        // Without a view, the handler tagged MockUiEventResolver.TAG is the viewless one.
        assertTrue(kodein.instance<Architecture.UiEventHandler>(MockUiEventResolver.TAG) is DefaultUiEventHandler)
    }
}
