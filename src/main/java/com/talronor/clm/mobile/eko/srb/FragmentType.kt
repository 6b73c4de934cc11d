/*
 * Kodein type token capturing the AndroidX Fragment type for bindings.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class FragmentType : TypeReference<Fragment>()
