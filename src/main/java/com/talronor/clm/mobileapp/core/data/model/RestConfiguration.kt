package com.talronor.clm.mobileapp.core.data.model

/**
 * Where a REST API lives: the host (baseUrl), then the API's folder (baseFile, or program in the
 * older form) and its version, e.g. `https://host/ccms-api/v1/`.
 *
 * The host written here is not called: the system property `clm.server.url` (default
 * http://127.0.0.1:8080/, the stand-in server of stubs/server) takes its place, for the API and
 * the CMS alike; the folder and version stay.
 */
data class RestConfiguration(
    val baseUrl: String,
    val baseUrlVersion: String? = null,
    val baseFile: String? = null,
    val program: String? = null
) {

    /** The folder part of the URL, e.g. `b2c/` or `ccms-api/v1/`; empty when neither is set. */
    val path: String
        get() = listOfNotNull(baseFile ?: program, baseUrlVersion)
            .filter { it.isNotBlank() }
            .joinToString("") { it.trim('/') + "/" }

    /** The base URL the calls go to: the server setting and the path. */
    fun resolvedBaseUrl(): String = serverUrl() + path

    companion object {
        const val SERVER_URL_PROPERTY = "clm.server.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8080/"

        fun serverUrl(): String {
            val url = System.getProperty(SERVER_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_SERVER_URL
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}
