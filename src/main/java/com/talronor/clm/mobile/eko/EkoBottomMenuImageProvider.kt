/*
 * Gives the current activity's bottom menu image: it looks up the AppCompatActivity in the
 * container and reads menuImage. The cast means that activity must be an EkoActivity.
 */
package com.talronor.clm.mobile.eko

import androidx.appcompat.app.AppCompatActivity
import com.talronor.clm.mobile.eko.util.menu.EkoBottomMenuImage
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal object EkoBottomMenuImageProvider : (NoArgBindingKodein) -> EkoBottomMenuImage {
    override fun invoke(kodein: NoArgBindingKodein): EkoBottomMenuImage {
        val activity = kodein.instance<AppCompatActivity>()
        return (activity as EkoActivity).menuImage
    }
}
