/*
 * Kodein type token naming Realm's RealmConfiguration as a runtime type.
 */
package com.talronor.clm.mobile.eko

import com.github.salomonbrys.kodein.TypeReference
import io.realm.RealmConfiguration

internal class EkoDependencyBinding3 : TypeReference<RealmConfiguration>()
