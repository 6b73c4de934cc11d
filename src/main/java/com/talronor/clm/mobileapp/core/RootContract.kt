/*
 * Declares a root use case with three token operations and two string key constants.
 */
package com.talronor.clm.mobileapp.core

import io.reactivex.Observable

interface RootContract {

    companion object {
        val ROOT_UPDATE_PUBLISHER = "ROOT_UPDATE_PUBLISHER"
        val PUSH_PUBLISHER = "PUSH_PUBLISHER"
    }

    interface RootUseCase : Architecture.UseCase {
        fun defrostingToken()

        fun freezeToken()

        /**
         * This is the only operation here that returns a result, an Observable of Boolean; the
         * other two return Unit.
         */
        fun updateToken(): Observable<Boolean>
    }
}
