/*
 * Registers all Realm model classes in this library as one schema module.
 */
package com.talronor.clm.mobileapp.communication.data.model.realm

import io.realm.annotations.RealmModule

@RealmModule(allClasses = true, library = true)
class ContactRealmModule
