/*
 * Type token naming Router, the presenter's last constructor argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency46Instance3 : TypeReference<Architecture.Router>()
