package com.talronor.clm.mobileapp.core.data.model.error

/**
 * An error the server answered with: its code (`error`), its message and the HTTP status. A body
 * that names violations becomes a ValidationError.
 */
open class ApiError(
    val error: String?,
    message: String?,
    val status: Int
) : RuntimeException(message ?: error) {

    /** The request was refused field by field; each violation names the field's path. */
    class ValidationError(
        error: String?,
        message: String?,
        status: Int,
        val violations: List<Violation>?
    ) : ApiError(error, message, status)

    data class Violation(val path: String, val message: String? = null)
}
