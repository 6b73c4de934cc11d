/*
 * Type token naming Router, the ErrorHandler's second constructor argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency40Instance2 : TypeReference<Architecture.Router>()
