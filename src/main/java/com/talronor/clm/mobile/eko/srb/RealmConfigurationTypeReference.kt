/*
 * Kodein type token for RealmConfiguration, used for binding and lookup by type.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import io.realm.RealmConfiguration

internal class RealmConfigurationTypeReference : TypeReference<RealmConfiguration>()
