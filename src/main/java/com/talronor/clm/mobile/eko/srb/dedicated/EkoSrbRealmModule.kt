/*
 * Declares a Realm library module that includes every model class in its library.
 */
package com.talronor.clm.mobile.eko.srb.dedicated

import io.realm.annotations.RealmModule

@RealmModule(library = true, allClasses = true)
class EkoSrbRealmModule
