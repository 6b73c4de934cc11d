/*
 * Type token naming AppCompatActivity for the direct container lookup in CoreDependency42.
 */
package com.talronor.clm.mobileapp.core

import androidx.appcompat.app.AppCompatActivity

import com.github.salomonbrys.kodein.TypeReference

internal class CoreDependency42Instance1 : TypeReference<AppCompatActivity>()
