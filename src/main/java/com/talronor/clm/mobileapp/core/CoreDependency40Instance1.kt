/*
 * Type token naming TokenRepository, the ErrorHandler's first constructor argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency40Instance1 : TypeReference<Architecture.TokenRepository>()
