package com.talronor.clm.mobileapp.core.util.components

import android.view.KeyEvent

/**
 * Told of a key event an edit text gets before the keyboard (IME) handles it, e.g. back.
 */
interface KeyImeChange {
    fun onKeyIme(keyCode: Int, event: KeyEvent?)
}
