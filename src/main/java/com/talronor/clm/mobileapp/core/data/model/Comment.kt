package com.talronor.clm.mobileapp.core.data.model

import java.util.Date

/** A member's comment (on a reward, an auction…), as the server lists it. */
open class Comment(
    var author: String? = null,
    var content: String = "",
    var rating: Int? = null,
    var date: Date? = null
)
