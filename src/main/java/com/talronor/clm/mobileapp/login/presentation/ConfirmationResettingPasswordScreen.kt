/*
 * A ConstraintLayout custom view for the reset-link confirmation layout: once inflated, its Done
 * button asks the Router for the next screen with no route data.
 */
package com.talronor.clm.mobileapp.login.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.salomonbrys.kodein.instance
import com.talronor.clm.mobileapp.core.Architecture
import com.talronor.clm.mobileapp.core.R
import com.talronor.clm.mobileapp.core.util.injector

/**
 * Tells that the reset link is on its way (screen_confirmation_reset_password); Done lets the
 * router go on.
 */
class ConfirmationResettingPasswordScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Architecture.CustomView {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The Router is looked up through the injector on each click, so the view holds no
        // reference to it and needs nothing passed to its constructor.
        findViewById<android.view.View>(R.id.done).setOnClickListener {
            injector(context).instance<Architecture.Router>().nextScreen(null)
        }
    }

    /**
     * ENTRY ties this screen to its layout as the navigation point that the navigator is given.
     */
    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_confirmation_reset_password)
    }
}
