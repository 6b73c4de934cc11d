/*
 * Builds a four-entry list of title and body pairs for the consent screens, always in the order
 * terms, profiling, GDPR, marketing. The terms and GDPR titles come from string resources of the
 * current activity, while profiling and marketing take both title and body from their CMS page.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.cms_pages.data.model.CmsPages
import com.talronor.clm.mobileapp.core.util.ActivityWrapper
import com.talronor.clm.mobileapp.core.util.ClmOptional
import com.github.salomonbrys.kodein.bindings.NoArgBindingKodein
import com.github.salomonbrys.kodein.instance

internal class CmsConsentTextsProvider(private val provider: NoArgBindingKodein) :
        (ClmOptional<CmsPages>, ClmOptional<CmsPages>, ClmOptional<CmsPages>, ClmOptional<CmsPages>) -> List<Pair<String?, String?>> {

    override fun invoke(terms: ClmOptional<CmsPages>,
                        profiling: ClmOptional<CmsPages>,
                        gdpr: ClmOptional<CmsPages>,
                        marketing: ClmOptional<CmsPages>): List<Pair<String?, String?>> =
            listOf(Pair(provider.instance<ActivityWrapper>().activity?.getString(R.string.labels_settings_termsAndConditions) ?: "", terms.value?.content),
                    Pair(profiling.value?.name, profiling.value?.content),
                    Pair(provider.instance<ActivityWrapper>().activity?.getString(R.string.labels_settings_gdpr) ?: "", gdpr.value?.content),
                    Pair(marketing.value?.name, marketing.value?.content))
}
