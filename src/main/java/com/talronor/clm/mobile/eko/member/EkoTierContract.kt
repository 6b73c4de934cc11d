/*
 * Holds the tier constants: one schema code, plus STANDARD and PREMIUM tier codes, each with its
 * own description alias.
 */
package com.talronor.clm.mobile.eko.member

interface EkoTierContract {
    companion object {
        const val TIER_SCHEMA_CODE = "Default Schema"
        const val TIER_CODE_STANDARD = "STANDARD"
        const val TIER_DESCRIPTION_STANDARD_ALIAS = "tier-description-standard"
        const val TIER_CODE_PREMIUM = "PREMIUM"
        const val TIER_DESCRIPTION_PREMIUM_ALIAS = "tier-description-premium"
    }
}
