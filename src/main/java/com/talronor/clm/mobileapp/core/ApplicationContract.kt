package com.talronor.clm.mobileapp.core

import io.reactivex.Observable

/**
 * What the whole application shares about its surroundings, such as the network.
 */
interface ApplicationContract {

    interface ApplicationState {
        /** Emits the current network state, then each change of it. */
        fun getNetworkState(): Observable<NetworkState>

        /** CONNECTED and WIFI mean the network can be used; DISCONNECTED means it cannot. */
        enum class NetworkState { CONNECTED, WIFI, DISCONNECTED }
    }
}
