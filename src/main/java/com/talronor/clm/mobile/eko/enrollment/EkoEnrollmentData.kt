/*
 * Extends the base enrollment data build: once the base class fills the common fields from the
 * record list, make swaps in EkoPermissions driven by one consent record and reads four extra
 * fields.
 */
package com.talronor.clm.mobile.eko.enrollment

import com.talronor.clm.mobileapp.enrollment.data.CLMEnrollData
import com.talronor.clm.mobileapp.enrollment.data.CLMPermissions
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData

class EkoEnrollmentData : EnrollmentData(), CLMEnrollData {

    var externalCardNumber: String? = null
    var promoterIdentifierNo: String? = null
    var promotionCode: String? = null

    var adult = false

    override fun make(enrollmentHelperList: List<EnrollRecordData>) {
        super.make(enrollmentHelperList)
        val clmPermissions = permissions as CLMPermissions
        val ekoPermissions = EkoPermissions(clmPermissions)

        // One viber record under permissions sets five flags at once, while email, facebook,
        // phone, post and sms keep the values copied from the base permissions.
        enrollmentHelperList.find { it.id == "viber" && it.parent == "permissions" }?.value.orEmpty().getProper().let {
            ekoPermissions.viber = it
            ekoPermissions.adverts = it
            ekoPermissions.info = it
            ekoPermissions.segmentation = it
            ekoPermissions.push = it
        }
        permissions = ekoPermissions

        noIdentifier = null

        // A missing record yields an empty string here, while the next two fields map a missing or
        // empty value to null.
        externalCardNumber = enrollmentHelperList.find { it.id == "externalCardNumber" }?.value.orEmpty()
        promoterIdentifierNo = enrollmentHelperList.find { it.id == "promoterIdentifierNo" }?.value?.ifEmpty { null }
        promotionCode = enrollmentHelperList.find { it.id == "promotionCode" }?.value?.ifEmpty { null }

        adult = enrollmentHelperList.find { it.id == "adult" }?.value.orEmpty().getProper()
    }
}
