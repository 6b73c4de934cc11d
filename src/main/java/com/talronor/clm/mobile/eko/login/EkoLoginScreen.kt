package com.talronor.clm.mobile.eko.login

import android.content.Context
import android.util.AttributeSet
import com.talronor.clm.mobile.eko.R
import com.talronor.clm.mobile.eko.srb.login.EkoSrbLoginScreen
import com.talronor.clm.mobileapp.core.Architecture

/**
 * eko's login screen (screen_login_eko): the same views and work as the srb one, whose binding
 * reads this layout as well (the ids are the same).
 */
class EkoLoginScreen @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EkoSrbLoginScreen(context, attrs, defStyleAttr) {

    companion object {
        val ENTRY = Architecture.Navigator.NavigationPoint(R.layout.screen_login_eko)
    }
}
