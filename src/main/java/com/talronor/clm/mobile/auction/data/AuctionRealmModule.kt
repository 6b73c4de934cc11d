package com.talronor.clm.mobile.auction.data

import io.realm.annotations.RealmModule

/**
 * Library module covering every Realm class of its package; an app's Realm configuration lists it
 * to store these classes.
 */
@RealmModule(library = true, allClasses = true)
class AuctionRealmModule
