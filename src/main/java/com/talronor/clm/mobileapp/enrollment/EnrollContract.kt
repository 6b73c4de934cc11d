package com.talronor.clm.mobileapp.enrollment

import com.talronor.clm.mobileapp.core.Architecture
import io.reactivex.Completable

interface EnrollContract {

    /** Logs the new (or re-enrolled) member in with the credentials just sent. */
    interface LoginUseCase : Architecture.UseCase {
        fun login(email: String?, password: String?): Completable
    }
}
