/*
 * Kodein type token for RealmDataConfiguration, captured through the generic supertype of this
 * subclass.
 */
package com.talronor.clm.mobileapp.core

import com.talronor.clm.mobileapp.core.data.model.RealmDataConfiguration
import com.github.salomonbrys.kodein.TypeReference

internal class RealmDataConfigurationReference :
    TypeReference<RealmDataConfiguration>()
