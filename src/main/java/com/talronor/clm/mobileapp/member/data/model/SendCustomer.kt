/*
 * Request body for PATCH me. MemberUseCase fills only the fields of the kind being edited, and the
 * module's Gson drops the null ones, so the body holds just the edited fields.
 */
package com.talronor.clm.mobileapp.member.data.model

import com.talronor.clm.mobileapp.core.data.model.Permissions

/** A customer edit (PATCH): only the fields given (not null) change. */
data class SendCustomer(
    val firstName: String? = null,
    val lastName: String? = null,
    val title: String? = null,
    val gender: String? = null,
    val birthDate: String? = null,
    val language: String? = null,
    val address: SendAddress? = null,
    val attributes: List<SendAttribute>? = null,
    val permissions: Permissions? = null
) {
    data class SendAddress(val mobile: String? = null, val email: String? = null, val city: String? = null)

    /**
     * A null value drops the value key from this attribute's JSON but keeps its code.
     */
    data class SendAttribute(val code: String, val value: String?)
}
