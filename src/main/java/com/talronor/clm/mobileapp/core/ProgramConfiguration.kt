package com.talronor.clm.mobileapp.core

/**
 * The loyalty program the app talks to (sent as X-CLM-Program-Code); null when the user picks it.
 */
class ProgramConfiguration(private var programCode: String?) {

    fun getProgramCode(): String? = programCode

    fun setProgramCode(programCode: String?) {
        this.programCode = programCode
    }
}
