/*
 * Type token naming MoreMenuViewModel, resolved with the fragment as factory argument.
 */
package com.talronor.clm.mobileapp.core

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency46Instance1 : TypeReference<MenuContract.MoreMenuViewModel>()
