/*
 * Kodein TypeReference subclass capturing Realm's RealmConfiguration class as its type.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import io.realm.RealmConfiguration

internal class EkoDependencyBinding4 : TypeReference<RealmConfiguration>()
