/*
 * Rebuilds enrollment data from a list of id/value records. The base class fills its fields first,
 * then this class rewraps its permissions as EkoPermissions, sets the consent flags, clears
 * noIdentifier and reads the card, promoter, promotion and adult values.
 */
package com.talronor.clm.mobile.eko.srb.enrollment

import com.talronor.clm.mobile.eko.enrollment.EkoPermissions
import com.talronor.clm.mobileapp.enrollment.data.CLMEnrollData
import com.talronor.clm.mobileapp.enrollment.data.CLMPermissions
import com.talronor.clm.mobileapp.enrollment.data.EnrollRecordData
import com.talronor.clm.mobileapp.enrollment.data.EnrollmentData

class EkoSrbEnrollmentData: EnrollmentData(), CLMEnrollData {

    var externalCardNumber: String? = null
    var promoterIdentifierNo: String? = null
    var promotionCode: String? = null
    var adult: Boolean = false

    override fun make(enrollmentHelperList: List<EnrollRecordData>) {
        super.make(enrollmentHelperList)

        // The cast throws if the superclass left permissions as anything other than a
        // CLMPermissions.
        val clmPermissionData = permissions as CLMPermissions
        val defP = EkoPermissions(clmPermissionData)

        // The viber consent is copied to every other communication channel
        defP.viber = getProper(enrollmentHelperList.find { it.id == "viber" && it.parent == "permissions" }?.value ?: "")
        defP.adverts = defP.viber
        defP.info = defP.viber
        defP.email = defP.viber
        defP.sms = defP.viber
        defP.push = defP.viber
        // Segmentation is read from its own record rather than copied from viber.
        defP.segmentation = getProper(enrollmentHelperList.find { it.id == "segmentation" && it.parent == "permissions" }?.value ?: "")

        permissions = defP
        noIdentifier = null

        // A missing card number becomes an empty string, while the next two fields become null
        // when their record is absent or empty.
        externalCardNumber = enrollmentHelperList.find { it.id == "externalCardNumber" }?.value ?: ""
        promoterIdentifierNo = enrollmentHelperList.find { it.id == "promoterIdentifierNo" }?.value.takeIf { !it.isNullOrEmpty() }
        promotionCode = enrollmentHelperList.find { it.id == "promotionCode" }?.value.takeIf { !it.isNullOrEmpty() }
        // Unlike the permission lookups, this lookup does not check the record's parent.
        adult = getProper(enrollmentHelperList.find { it.id == "adult" }?.value ?: "")
    }
}
