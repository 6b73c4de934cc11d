package com.talronor.clm.mobileapp.ocr.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** A receipt the member sent; status is a ReceiptStatus name. */
open class Receipt(
    @PrimaryKey
    var id: Long = 0,
    var status: String = ReceiptStatus.SENT.name,
    var creationDate: Date? = null
) : RealmObject() {

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_STATUS = "status"
        const val FIELD_CREATION_DATE = "creationDate"
    }
}
