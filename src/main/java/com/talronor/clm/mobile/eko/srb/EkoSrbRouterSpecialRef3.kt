/*
 * Captures AppCompatActivity as a Kodein type token in a bodiless subclass.
 */
package com.talronor.clm.mobile.eko.srb

import androidx.appcompat.app.AppCompatActivity
import com.github.salomonbrys.kodein.TypeReference

internal class EkoSrbRouterSpecialRef3 : TypeReference<AppCompatActivity>()
