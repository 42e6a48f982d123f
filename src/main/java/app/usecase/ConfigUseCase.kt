package app.usecase

import app.repository.ConfigRepository3

/**
 * Holds a ConfigRepository3 and declares no operations of its own.
 */
class ConfigUseCase(private val repository: ConfigRepository3)
