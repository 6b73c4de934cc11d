/*
 * Supplies a reusable Kodein type token for retrieving the Application instance.
 */
package com.talronor.clm.mobile.eko.srb

import android.app.Application

import com.github.salomonbrys.kodein.TypeReference

internal class ApplicationTypeReference : TypeReference<Application>()
