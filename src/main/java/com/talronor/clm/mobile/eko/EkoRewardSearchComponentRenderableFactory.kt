/*
 * Kodein factory that constructs a new EkoRewardSearchComponentRenderable from the supplied
 * Context on each call, without consulting the container.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.redemption.reward.presentation.EkoRewardSearchComponentRenderable
import com.github.salomonbrys.kodein.bindings.BindingKodein

class EkoRewardSearchComponentRenderableFactory: (BindingKodein, Context) -> EkoRewardSearchComponentRenderable {

    override fun invoke(factory: BindingKodein, context: Context): EkoRewardSearchComponentRenderable = EkoRewardSearchComponentRenderable(context)
}
