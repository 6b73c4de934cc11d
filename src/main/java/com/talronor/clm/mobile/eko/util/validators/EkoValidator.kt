package com.talronor.clm.mobile.eko.util.validators

/**
 * Patterns for inputs the program's parameters give no pattern for.
 */
object EkoValidator {
    /**
     * Accepts any text.
     */
    val ALL_REGEX = Regex(".*", RegexOption.DOT_MATCHES_ALL)
}
