package com.talronor.clm.mobileapp.core.domain

import android.app.Activity
import android.content.Intent
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class ShortcutsHandlerTest {

    private val handler = ShortcutsHandler()

    @Test
    fun aShortcutIntentBecomesTheRouteActionOfItsDestination() {
        val intent = Intent("eko").putExtra("ShortcutKey", ActionModel.ACTION_OFFERS)
        val action = handler.routeActionOf(intent)
        assertEquals(ActionModel.ACTION_OFFERS, action?.action)
        assertNull(action?.args)
        handler.init(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertTrue(handler.onNewIntent(intent))
    }

    @Test
    fun anIntentWithoutADestinationIsNotAShortcut() {
        handler.init(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertNull(handler.routeActionOf(Intent(Intent.ACTION_MAIN)))
        assertFalse(handler.onNewIntent(Intent(Intent.ACTION_MAIN)))
    }
}
