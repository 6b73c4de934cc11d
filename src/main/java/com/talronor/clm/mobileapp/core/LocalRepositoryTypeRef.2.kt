/*
 * Type token for LocalRepository, which UserRepositoryFactory looks up with a Context argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class LocalRepositoryTypeRef : TypeReference<Architecture.LocalRepository>()
