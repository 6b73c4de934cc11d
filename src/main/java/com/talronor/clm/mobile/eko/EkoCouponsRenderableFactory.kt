/*
 * Kodein factory binding that builds a new EkoCouponsRenderable from the Context argument alone,
 * without resolving anything from the container.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponsRenderable
import com.github.salomonbrys.kodein.bindings.BindingKodein

class EkoCouponsRenderableFactory: (BindingKodein, Context) -> EkoCouponsRenderable {

    override fun invoke(factory: BindingKodein, context: Context): EkoCouponsRenderable = EkoCouponsRenderable(context)
}
