/*
 * Holds a VerificationRepository, imported as ConfigRepository, as a read-only property.
 */
package app.usecase

import app.api.VerificationRepository as ConfigRepository

class ConfigRepositoryHolder(val repository: ConfigRepository)
