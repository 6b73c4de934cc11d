/*
 * Builds the location tabs as an ordered list of two fragments, each paired with its title
 * resource. The map tab comes first and the list tab second. The map layout depends on whether the
 * platform provider reports a Huawei device. That provider is looked up through the context's
 * injector.
 */
package com.talronor.clm.mobile.eko

import android.content.Context
import com.talronor.clm.mobileapp.core.presentation.BaseFragment
import com.talronor.clm.mobileapp.core.util.injector
import com.talronor.clm.mobileapp.location.LocationContract
import com.github.salomonbrys.kodein.bindings.BindingKodein
import kotlin.jvm.functions.Function2

internal object LocationTabsFactory : Function2<BindingKodein, Context, LocationContract.LocationTabs> {
    override fun invoke(kodein: BindingKodein, context: Context): LocationContract.LocationTabs {
        // The container comes from context.injector(), not from the kodein parameter passed to
        // this factory.
        val platform = context.injector().kodein.Instance(LocationTabsPlatformProviderRef(), null)
        val screen = if (platform.isHuawei()) {
            BaseFragment.newInstance(R.layout.screen_huawei_location_map_eko).apply {
                // The !! relies on BaseFragment.newInstance having set an arguments Bundle;
                // otherwise this throws NullPointerException.
                arguments!!.apply {
                    putSerializable(BaseFragment.ARG_KEY, R.layout.screen_huawei_location_map_eko)
                    putBoolean(BaseFragment.OBJECT_ID, true)
                }
            }
        } else {
            // Same setup as the Huawei branch; only the layout resource differs.
            BaseFragment.newInstance(R.layout.screen_location_map_eko).apply {
                arguments!!.apply {
                    putSerializable(BaseFragment.ARG_KEY, R.layout.screen_location_map_eko)
                    putBoolean(BaseFragment.OBJECT_ID, true)
                }
            }
        }

        // The list fragment gets no ARG_KEY or OBJECT_ID entries, unlike the map fragment.
        return LocationContract.LocationTabs(listOf(
                screen to R.string.labels_location_map_title,
                BaseFragment.newInstance(R.layout.screen_location_list_eko) to R.string.labels_location_list_title
        ))
    }
}
