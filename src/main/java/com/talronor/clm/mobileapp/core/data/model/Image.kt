package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * An image the server keeps under an id (the imageId, smallImageId… of offers, rewards, dictionary
 * entries), stored once fetched so it shows again without the network: its encoded bytes (PNG, JPEG…).
 */
open class Image(
    @PrimaryKey
    var id: String = "",
    var content: ByteArray? = null
) : RealmObject()
