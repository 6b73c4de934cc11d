/*
 * Subclassing TypeReference keeps UserRepository available at runtime as a type key for Kodein
 * bindings.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.repository.UserRepository
import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependencyKtCoreDependency1InvokeInlinedFactory38 : TypeReference<UserRepository>() {

}
