/*
 * Sets the app theme before handing over to the base activity's onCreate, and reports a fixed
 * version code.
 */
package com.talronor.clm.mobile.eko.srb.app

import android.os.Bundle
import com.talronor.clm.mobile.eko.srb.EkoSrbActivity

class EkoSrbAppActivity : EkoSrbActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.CLMMobileTheme)

        super.onCreate(savedInstanceState)
    }

    override fun getAppVersionCode(): Int? = 240304195
}
