package com.talronor.clm.mobileapp.core

import java.io.Serializable

/**
 * Values the shared core hands between its areas, such as how an enrollment starts.
 */
interface CoreContract {

    /** FULL_ENROLL asks every field, QUICK_ENROLL only a few, SOCIAL_ENROLL starts from a social account's data. */
    enum class REGISTER_TYPE { FULL_ENROLL, QUICK_ENROLL, SOCIAL_ENROLL }

    /** Starts an enrollment; registrationFormJson carries the fields a social account already gave. */
    data class REGISTER_INPUT(val registerType: REGISTER_TYPE, val registrationFormJson: String?) : Serializable
}
