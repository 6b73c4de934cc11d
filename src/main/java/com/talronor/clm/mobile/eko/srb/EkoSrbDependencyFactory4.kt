/*
 * Captures Realm's RealmConfiguration in a Kodein TypeReference, readable through its generic
 * superclass.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import io.realm.RealmConfiguration

internal class EkoSrbDependencyFactory4 : TypeReference<RealmConfiguration>()
