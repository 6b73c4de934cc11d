/*
 * Requests an update of four CMS pages through the injected CmsPagesContract.UseCase, passing true
 * for each, and completes when every request has ended.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.cms_pages.CmsPagesContract
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance
import io.reactivex.Completable

internal object EkoCmsPagesUpdater : (NoArgBindingKodein) -> Completable {

    // A failed page update is ignored so the other pages still get updated
    override fun invoke(kodein: NoArgBindingKodein): Completable {
        val useCase = kodein.instance<CmsPagesContract.UseCase>()
        // mergeArray subscribes to all four at once, and since each one drops its own error, the
        // merged Completable can only complete.
        return Completable.mergeArray(
            useCase.updatePages("terms-mobile", true).onErrorComplete(),
            useCase.updatePages("profiling", true).onErrorComplete(),
            useCase.updatePages("gdpr", true).onErrorComplete(),
            useCase.updatePages("marketing", true).onErrorComplete()
        )
    }
}
