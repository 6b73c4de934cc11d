package com.talronor.clm.mobileapp.core.data.repository.filter

/** The direction of a sort. */
enum class Order { ASCENDING, DESCENDING }
