/*
 * Builds a new lottery list renderable for each Context given to the factory. The image renderer
 * is resolved with that context as its factory argument, while the date formatter is the
 * container's plain binding, taken without an argument.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.lottery.EkoLotteriesRenderable
import com.talronor.clm.mobileapp.core.presentation.image.ImageRenderer
import com.talronor.clm.mobileapp.core.util.ClmDateFormatter
import com.github.salomonbrys.kodein.bindings.BindingKodein
import com.github.salomonbrys.kodein.instance
import com.github.salomonbrys.kodein.with

internal object EkoLotteriesRenderableFactory : (BindingKodein, Context) -> EkoLotteriesRenderable {
    override fun invoke(kodein: BindingKodein, context: Context): EkoLotteriesRenderable {
        return EkoLotteriesRenderable(
            kodein.with(context).instance<ImageRenderer>(),
            kodein.instance<ClmDateFormatter>()
        )
    }
}
