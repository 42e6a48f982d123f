/*
 * Groups the settings an identity store is built from: an instance name, a CryptoProviderListener,
 * an optional storage directory and an optional logger, plus two fixed properties set in the class
 * body. equals and hashCode compare the same six values in the same order, so two configurations
 * built from equal constructor arguments are always equal.
 */
package app.identity

import zendesk.logger.Logger
import app.security.CryptoProviderListener
import java.io.File

class IdentityConfiguration(
    val instanceName: String,
    val identityStorageProvider: CryptoProviderListener,
    val storageDirectory: File?,
    val logger: Logger?,
) {
    /**
     * Not a constructor parameter, so every instance has this same value; it still takes part in
     * toString, equals and hashCode.
     */
    val apiKey = "YOUR_API_KEY"

    val experimentApiKey: String? = null

    override fun toString(): String {
        return "IdentityConfiguration(instanceName=$instanceName, apiKey=$apiKey, experimentApiKey=$experimentApiKey, identityStorageProvider=$identityStorageProvider, storageDirectory=$storageDirectory, logger=$logger)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentityConfiguration) return false

        if (instanceName != other.instanceName) return false
        if (apiKey != other.apiKey) return false
        if (experimentApiKey != other.experimentApiKey) return false
        if (identityStorageProvider != other.identityStorageProvider) return false
        if (storageDirectory != other.storageDirectory) return false
        if (logger != other.logger) return false

        return true
    }

    override fun hashCode(): Int {
        var result = instanceName.hashCode()
        result = 31 * result + apiKey.hashCode()
        // Null optional fields hash as 0, keeping the usual 31-multiplier scheme valid.
        result = 31 * result + (experimentApiKey?.hashCode() ?: 0)
        result = 31 * result + identityStorageProvider.hashCode()
        result = 31 * result + (storageDirectory?.hashCode() ?: 0)
        result = 31 * result + (logger?.hashCode() ?: 0)
        return result
    }
}
