/*
 * Kodein type key that resolves an AppCompatActivity binding by its type.
 */
package com.talronor.clm.mobile.eko

import androidx.appcompat.app.AppCompatActivity
import com.github.salomonbrys.kodein.TypeReference

internal class EkoRouterSpecialAppCompatActivity : TypeReference<AppCompatActivity>()
