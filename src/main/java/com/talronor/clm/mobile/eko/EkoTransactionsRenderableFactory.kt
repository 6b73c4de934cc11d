/*
 * Factory binding that builds the transactions renderable for a given context. The context is
 * forwarded as the argument for resolving the image renderer. The date formatter comes from an
 * untagged lookup that does not depend on the context.
 */
package com.talronor.clm.mobile.eko

import android.content.Context

import com.talronor.clm.mobile.eko.transaction.EkoTransactionsRenderable
import com.github.salomonbrys.kodein.Instance
import com.github.salomonbrys.kodein.With
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal val EkoTransactionsRenderableFactory: BindingKodein.(Context) -> EkoTransactionsRenderable = { context ->
    EkoTransactionsRenderable(
        With(EkoTransactionsRenderableContextTypeRef(), context)
            .Instance(EkoTransactionsRenderableImageRendererTypeRef(), null),
        kodein.Instance(EkoTransactionsRenderableDateFormatterTypeRef(), null)
    )
}
