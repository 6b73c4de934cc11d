package com.talronor.clm.mobileapp.cms_pages.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A CMS page by its alias (e.g. "satisfaction-survey-start-description"), kept in local storage. */
open class CmsPages : RealmObject() {
    @PrimaryKey
    var alias: String? = null
    var name: String? = null
    var content: String? = null

    companion object {
        const val ALIAS = "alias"
    }
}
