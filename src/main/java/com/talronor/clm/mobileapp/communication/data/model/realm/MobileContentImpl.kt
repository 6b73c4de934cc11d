package com.talronor.clm.mobileapp.communication.data.model.realm

import com.talronor.clm.mobileapp.communication.data.model.MobileContent
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * MobileContentImpl
 * - a mobileContent custom Realm class,in order to convert to realm mapper
 */
open class MobileContentImpl(
    @PrimaryKey
    override var name: String = "",
    override var value: String = "",
    override var description: String = "") : MobileContent, RealmObject()
