package com.talronor.clm.mobile.eko

import androidx.appcompat.app.AppCompatActivity
import com.github.salomonbrys.kodein.TypeReference

/**
 * Type token for AppCompatActivity; the empty class only carries its superclass type.
 */
class EkoRouterSpecialAppCompatActivity : TypeReference<AppCompatActivity>()
