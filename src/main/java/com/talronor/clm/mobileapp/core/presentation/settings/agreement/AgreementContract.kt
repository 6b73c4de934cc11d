package com.talronor.clm.mobileapp.core.presentation.settings.agreement

/**
 * The agreements a member reads and accepts from the settings.
 */
interface AgreementContract {

    /** Terms and conditions, the GDPR profiling consent, and the marketing consent. */
    enum class ScreenType { TnC, GDPR, Marketing }
}
