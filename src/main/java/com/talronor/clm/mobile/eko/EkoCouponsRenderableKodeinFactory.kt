/*
 * Resolves an EkoCouponsRenderable through Kodein instead of constructing it directly, forwarding
 * the Context as the factory argument.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.offer.presentation.coupon.EkoCouponsRenderable
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

class EkoCouponsRenderableKodeinFactory: (BindingKodein, Context) -> EkoCouponsRenderable {

    /**
     * Needs a factory for EkoCouponsRenderable that takes a Context, such as
     * EkoCouponsRenderableFactory; otherwise resolution fails.
     */
    override fun invoke(factory: BindingKodein, context: Context): EkoCouponsRenderable =
        factory.with(context).instance<EkoCouponsRenderable>()
}
