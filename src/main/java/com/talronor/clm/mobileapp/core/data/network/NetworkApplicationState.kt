package com.talronor.clm.mobileapp.core.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.talronor.clm.mobileapp.core.ApplicationContract
import com.talronor.clm.mobileapp.core.ApplicationContract.ApplicationState.NetworkState
import io.reactivex.Observable

/**
 * The network state from the system's connectivity service: WIFI on a Wi-Fi network, CONNECTED on
 * any other usable one, else DISCONNECTED; then each change of it while someone listens.
 */
class NetworkApplicationState(context: Context) : ApplicationContract.ApplicationState {

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun getNetworkState(): Observable<NetworkState> = Observable.create<NetworkState> { emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = emitter.onNext(current())
            override fun onLost(network: Network) = emitter.onNext(current())
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = emitter.onNext(current())
        }
        emitter.onNext(current())
        connectivity.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        emitter.setCancellable { connectivity.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    // The network info calls are the ones every supported API level has.
    @Suppress("DEPRECATION")
    private fun current(): NetworkState {
        val info = connectivity.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> NetworkState.DISCONNECTED
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
            else -> NetworkState.CONNECTED
        }
    }
}
