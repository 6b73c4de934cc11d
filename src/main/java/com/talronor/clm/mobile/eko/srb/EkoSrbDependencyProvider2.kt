/*
 * Captures RealmConfiguration as a Kodein TypeReference, separate from the other
 * RealmConfiguration class.
 */
package com.talronor.clm.mobile.eko.srb

import com.github.salomonbrys.kodein.TypeReference
import io.realm.RealmConfiguration

internal class EkoSrbDependencyProvider2 : TypeReference<RealmConfiguration>()
