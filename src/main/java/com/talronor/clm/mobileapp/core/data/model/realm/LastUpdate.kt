package com.talronor.clm.mobileapp.core.data.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * When a kind of data was last fetched: key names the model class, and the field and value when
 * only the objects with that value were fetched; timestamp is in epoch milliseconds.
 */
open class LastUpdate(
    @PrimaryKey var key: String = "",
    var timestamp: Long = 0
) : RealmObject() {
    companion object {
        const val FIELD_KEY = "key"
    }
}
