/*
 * Kodein type token for androidx Fragment, captured through a TypeReference subclass.
 */
package com.talronor.clm.mobile.eko

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class EkoChangePasswordFragmentType : TypeReference<Fragment>()
