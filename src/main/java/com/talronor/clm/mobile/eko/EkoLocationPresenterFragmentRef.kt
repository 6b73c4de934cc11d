/*
 * Kodein type token for the Fragment argument used to resolve the location model.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class EkoLocationPresenterFragmentRef : TypeReference<Fragment>()
