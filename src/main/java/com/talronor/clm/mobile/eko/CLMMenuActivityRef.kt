/*
 * Kodein type token that lets bindings look up an AppCompatActivity.
 */
package com.talronor.clm.mobile.eko

import androidx.appcompat.app.AppCompatActivity
import com.github.salomonbrys.kodein.TypeReference

internal class CLMMenuActivityRef : TypeReference<AppCompatActivity>()
