/*
 * Checks that ShortcutsHandler turns an intent carrying a "ShortcutKey" extra into a route action
 * for that destination with no args, and that an intent without the extra yields no action and is
 * not handled by onNewIntent.
 */
package com.talronor.clm.mobileapp.core.domain

import android.content.Intent
import com.talronor.clm.mobile.enterprise.EnterpriseApplication
import com.talronor.clm.mobileapp.core.data.model.ActionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = EnterpriseApplication::class)
class ShortcutsHandlerTest {

    private val handler = ShortcutsHandler()

    @Test
    fun aShortcutIntentBecomesTheRouteActionOfItsDestination() {
        // The destination travels in the ShortcutKey extra, and the resulting action keeps it as
        // its action with null args.
        val intent = Intent("eko").putExtra("ShortcutKey", ActionModel.ACTION_OFFERS)
        val action = handler.routeActionOf(intent)
        assertEquals(ActionModel.ACTION_OFFERS, action?.action)
        assertNull(action?.args)
    }

    @Test
    fun anIntentWithoutADestinationIsNotAShortcut() {
        assertNull(handler.routeActionOf(Intent(Intent.ACTION_MAIN)))
        // onNewIntent returns false for an intent that yields no route action.
        assertFalse(handler.onNewIntent(Intent(Intent.ACTION_MAIN)))
    }
}
