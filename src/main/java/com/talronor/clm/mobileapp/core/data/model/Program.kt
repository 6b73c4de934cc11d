package com.talronor.clm.mobileapp.core.data.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A loyalty program the user can pick when the app does not fix one (ProgramConfiguration); the
 * pick is kept in the local preference [SELECTED_PROGRAM_CODE].
 */
open class Program(
    @PrimaryKey
    var code: String = ""
) : RealmObject() {

    companion object {
        const val SELECTED_PROGRAM_CODE = "SELECTED_PROGRAM_CODE"
    }
}
