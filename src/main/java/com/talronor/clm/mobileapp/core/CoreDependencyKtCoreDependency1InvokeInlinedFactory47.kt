/*
 * Keeps Triple<SearchResultView, Fragment, String> fully parameterized at runtime, so it stays
 * distinct from other Triple types.
 */
package com.talronor.clm.mobileapp.core

import androidx.fragment.app.Fragment
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory47 : TypeReference<Triple<SearchContract.SearchResultView, Fragment, String>>() {

}
