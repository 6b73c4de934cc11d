package com.talronor.clm.mobileapp.cms_faq.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A question of the CMS's FAQ and its answer, in the order the CMS gives (position). */
open class CmsFaq : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var position: Int = 0
    var question: String? = null
    var answer: String? = null
}
