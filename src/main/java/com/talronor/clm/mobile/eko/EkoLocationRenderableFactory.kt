/*
 * Creates an EkoLocationRenderable for a given Context. It asks Kodein for an ImageRenderer built
 * with that same Context as its argument.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.location.EkoLocationRenderable
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein
import kotlin.jvm.functions.Function2

internal object EkoLocationRenderableFactory : Function2<BindingKodein, Context, EkoLocationRenderable> {
    override fun invoke(kodein: BindingKodein, context: Context): EkoLocationRenderable {
        // With forwards this call's Context as the argument of the ImageRenderer factory binding.
        val imageRenderer = kodein.With(EkoLocationRenderableContextRef(), context)
            .Instance(EkoLocationRenderableImageRendererRef(), null)
        return EkoLocationRenderable(imageRenderer)
    }
}
