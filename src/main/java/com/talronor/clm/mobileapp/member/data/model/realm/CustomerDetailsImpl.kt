package com.talronor.clm.mobileapp.member.data.model.realm

import com.talronor.clm.mobileapp.member.data.model.CustomerDetails

/** The stored customer class under the name the srb dashboard header uses (CustomerDetails is itself the Realm class). */
typealias CustomerDetailsImpl = CustomerDetails
