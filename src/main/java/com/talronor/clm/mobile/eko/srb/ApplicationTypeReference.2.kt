/*
 * Kodein type token for the Android Application, for binding and lookup by type.
 */
package com.talronor.clm.mobile.eko.srb

import android.app.Application
import com.github.salomonbrys.kodein.TypeReference

class ApplicationTypeReference : TypeReference<Application>()
