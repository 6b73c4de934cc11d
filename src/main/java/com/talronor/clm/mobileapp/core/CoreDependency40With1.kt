/*
 * Type token declaring the factory argument as Context, so Kodein selects the Context-keyed
 * binding.
 */
package com.talronor.clm.mobileapp.core

import android.content.Context

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency40With1 : TypeReference<Context>()
