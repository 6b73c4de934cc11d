/*
 * Type token naming ApplicationState, the UseCase's second constructor argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency43Instance2 : TypeReference<ApplicationContract.ApplicationState>()
