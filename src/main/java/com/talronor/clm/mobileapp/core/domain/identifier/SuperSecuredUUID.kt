package com.talronor.clm.mobileapp.core.domain.identifier

import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Makes the device fingerprint: a random UUID sealed with the device secret (ANDROID_ID) by
 * HMAC-SHA256, in hex. The secret itself never leaves the device.
 */
class SuperSecuredUUID(private val secret: String?) {

    fun generate(): IdentifierContract.Identifiers {
        val key = (secret?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString()).toByteArray()
        val mac = Mac.getInstance(ALGORITHM).apply { init(SecretKeySpec(key, ALGORITHM)) }
        val sealed = mac.doFinal(UUID.randomUUID().toString().toByteArray())
        return IdentifierContract.Identifiers(sealed.joinToString("") { "%02x".format(it) })
    }

    private companion object {
        const val ALGORITHM = "HmacSHA256"
    }
}
