/*
 * Exposes the shared lazily created settings and builds random opaque strings by hashing a fresh
 * UUID.
 */
package app.core

import android.util.Base64
import app.config2.AppSettings
import java.security.MessageDigest
import java.util.UUID

val settings: AppSettings
    get() = AppSettings.lazySettings.value

fun generateHash(): String {
    val uuid = UUID.randomUUID().toString()
    val digest = MessageDigest.getInstance("SHA-512")

    // Without padding or wrapping, the 64-byte SHA-512 digest becomes 86 Base64 characters on one
    // line.
    val base = Base64.encodeToString(digest.digest(uuid.toByteArray()), Base64.NO_WRAP or Base64.NO_PADDING)
    return base
}
