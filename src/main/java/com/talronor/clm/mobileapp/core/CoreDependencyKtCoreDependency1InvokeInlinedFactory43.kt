/*
 * Keeps the Triple's three type arguments intact at runtime, which a plain class literal would
 * erase.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory43 : TypeReference<Triple<SearchContract.SearchView, Fragment, String>>() {

}
