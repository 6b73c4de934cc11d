package com.talronor.clm.mobileapp.redemption.lottery.data.model.realm

import io.realm.annotations.RealmModule

/**
 * Library module covering every Realm class of its package; an app's Realm configuration lists it
 * to store these classes.
 */
@RealmModule(library = true, allClasses = true)
class LotteryRealmModule
