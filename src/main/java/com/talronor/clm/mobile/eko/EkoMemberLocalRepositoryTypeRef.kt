/*
 * Kodein type token capturing Architecture.LocalRepository for use as a binding or lookup key.
 */
package com.talronor.clm.mobile.eko

import com.talronor.clm.mobileapp.core.Architecture
import com.github.salomonbrys.kodein.TypeReference

internal class EkoMemberLocalRepositoryTypeRef : TypeReference<Architecture.LocalRepository>()
