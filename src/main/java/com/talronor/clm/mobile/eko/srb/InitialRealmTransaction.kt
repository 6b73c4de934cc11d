package com.talronor.clm.mobile.eko.srb

import android.content.Context
import io.realm.Realm

/**
 * The data the SRB database starts with, written once when its file is first created. The program
 * ships no seed data, so a new database starts empty and is filled by the first fetches.
 */
class InitialRealmTransaction(context: Context) : Realm.Transaction {
    override fun execute(realm: Realm) {}
}
