/*
 * Type token declaring Fragment as a Kodein factory argument type.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

@Suppress("ClassName")
internal class EkoDependency80WithType1 : TypeReference<Fragment>()
