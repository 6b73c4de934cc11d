/*
 * Builds an EkoMessageBoardRenderable whose only dependency is the ClmDateFormatter bound under
 * the MESSAGE_DATE_FORMATTER tag.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobile.eko.communication.presentation.EkoMessageBoardRenderable
import com.github.salomonbrys.kodein.bindings.BindingKodein

internal object EkoMessageBoardRenderableFactory : (BindingKodein, Context) -> EkoMessageBoardRenderable {
    /**
     * The tag must match the binding's tag exactly, so an untagged ClmDateFormatter binding does
     * not satisfy this lookup.
     */
    override fun invoke(kodein: BindingKodein, ctx: Context): EkoMessageBoardRenderable =
        EkoMessageBoardRenderable(kodein.kodein.Instance(EkoMessageBoardDateFormatterTypeRef(), "MESSAGE_DATE_FORMATTER"))
}
